/*
 * Shows the level-up coupon as one padded 20-size text view. Its text is built from the shared
 * state fields: the level, the coupon giver, the bonus amount, what the coupon can be used for,
 * and the giver's link.
 */
package com.example.takinghahayaya;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import telletor.state;

/**
 * 升级优惠券: the coupon for state.level; back closes it.
 */
public class Ad1 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView coupon = new TextView(this);
        coupon.setTextSize(20);
        coupon.setPadding(30, 30, 30, 30);
        coupon.setText("恭喜升到" + state.level + "级！\n"
                + state.Couponer + "送你" + state.CouponBaseBonus + "元优惠券，\n"
                + "可用于" + state.CouponUsedfor + "\n"
                + state.CouponerUrl);
        setContentView(coupon);
    }
}
