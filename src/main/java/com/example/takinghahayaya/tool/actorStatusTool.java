/*
 * Chains clips: given the flag of a clip that just ended, it returns the next flag in its
 * sequence.
 */
package com.example.takinghahayaya.tool;

/**
 * 动作序列: the flag that follows when the current clip ends inside a running sequence, or 0
 * where the sequence ends.
 */
public class actorStatusTool {
    public int nextAnimation(int flag) {
        // 弹吉他 10→13, 吃汉堡 16→27 then 29 (28 is the laugh button's own clip)
        if ((flag >= 10 && flag < 13) || (flag >= 16 && flag < 27)) {
            return flag + 1;
        } else if (flag == 27) {
            return 29;
        } else if (flag == 5) {//喝饮料, then 美味
            return 8;
        }
        return 0;
    }
}
