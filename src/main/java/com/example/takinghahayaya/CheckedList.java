/*
 * Shows the device's phone contacts as a multiple-choice list and keeps a space-separated string
 * of the checked rows. onCreate first calls getdata, which reads names and numbers through the
 * ContentResolver, normalizes each number and fills arrlist. MyAdapter then draws rows from that
 * same list. Each click stores the row's checked state in checkedMap, which getView reads so that
 * reused row views show the right mark. The click also appends or removes the row text in
 * str_phone, then copies the string to state.friendNum.
 */
package com.example.takinghahayaya;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Toast;

import telletor.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

@SuppressLint("UseSparseArrays")
public class CheckedList extends ListActivity {
	private ListView listView;
	/**
	 * Filled once by getdata and handed to MyAdapter by reference; each map holds a single "title"
	 * entry.
	 */
	private ArrayList<HashMap<String, String>> arrlist = new ArrayList<HashMap<String, String>>();
	/**
	 * Holds the text of each checked row, each followed by a space, in click order.
	 */
	private String str_phone = "";
	/**
	 * Keyed by list position; rows that were never clicked have no entry.
	 */
	private HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置屏幕不灭
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must run before the adapter is set so that getCount sees the loaded rows.
		getdata();
		setListAdapter(new MyAdapter(this, arrlist));
		listView = getListView();
		// 屏蔽ListView中的Button,Checkbox此类获取焦点的控件，否则无法触发list的item点击响应
		listView.setItemsCanFocus(false);
		// 选择多个
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In multiple-choice mode the ListView toggles the row before calling this
				// listener, so this is the row's new state.
				boolean isChecked = getListView().isItemChecked(position);
				checkedMap.put(position, isChecked);
				// values() of the one-entry map prints in brackets, so the stored text reads like
				// "[13800000000 Name]" and not as the bare title.
				String str_checktv_title = arrlist.get(position).values()
						.toString();
				if (isChecked) {
					str_phone += str_checktv_title + " ";
				} else {
					// Only the first occurrence goes, so an identical title still checked stays.
					str_phone = str_phone
							.replaceFirst(Pattern.quote(str_checktv_title + " "), "");
				}
				Toast.makeText(getApplicationContext(), str_phone,
						Toast.LENGTH_SHORT).show();
				// Copied on every click, so state.friendNum always matches the current selection
				// string.
				state.friendNum=str_phone;
				System.out.println(state.friendNum);//测试代码
			}
		});

	}

	// 得到数据
	private ArrayList<HashMap<String, String>> getdata() {
		HashMap<String, String> map = new HashMap<String, String>();

		// 读取通讯录的全部的姓名和以及对应的电话号码
		// 1.获得contactor(联系人)的ContentResolver(内容提供者)
		// 2.获得需要读取的uri资源 content://com.android.contacts/data/phones

		String[] PHONES_PROJECTION = new String[] {
				android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER };
		int PHONES_DISPLAY_NAME_INDEX = 0;
		int PHONES_NUMBER_INDEX = 1;

		// 获取手机联系人
		Uri PHONES_CONTENT_URI = android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		ContentResolver resolver = getContentResolver();
		int i = 0;
		// Rows come back sorted by phone number.
		Cursor phoneCursor = resolver.query(PHONES_CONTENT_URI,
				PHONES_PROJECTION, null, null, android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER);

		if (phoneCursor != null) {

			while (phoneCursor.moveToNext()) {

				// 3.从游标中取用户名的数据
				String number = phoneCursor.getString(PHONES_NUMBER_INDEX);

				// Null or empty numbers are skipped before charAt could fail on them.
				if (TextUtils.isEmpty(number))
					continue;

				String username = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

				// Numbers starting with '0' are dropped entirely.
				if (number.charAt(0) != '0') {
					// 去掉+86
					if (number.startsWith("86")) {

						number = number.replaceFirst("86", "");

					} else if (number.startsWith("+86")) {

						// For example, "+86 138 0000 0000" loses "+86" here and its spaces below,
						// leaving "13800000000", which has 11 characters and is kept.
						number = number.replaceFirst("\\+86", "");

					}

					// 去掉空格

					number = number.replaceAll(" ", "");

					// 电话号码必须为11位

					if (number.length() == 11) {

						// i counts every 11-character number, but only the first 300 are added to
						// the list.
						i++;

						// 最多取300个联系人
						if (i <= 300) {

							// 为每一行建立一个HashMap哈希表
							HashMap<String, String> mmap = new HashMap<String, String>();

							mmap.put("title", number + " " + username);

							arrlist.add(mmap);// 将数据保存在ArrayList<HashMap<String,String>>中

						}

					}

				}

				else {

					continue;

				}

			}

			phoneCursor.close();

		}

		return arrlist;
	}

	// ListView适配器
	private class MyAdapter extends BaseAdapter {
		ArrayList<HashMap<String, String>> datalist;
		private LayoutInflater inflater;

		// 构造方法
		public MyAdapter(Context context,
				ArrayList<HashMap<String, String>> arrlist) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.datalist = arrlist;
		}

		// 获取数量
		public int getCount() {
			return this.datalist.size();
		}

		// 根据位置获取某一项
		public Object getItem(int position) {
			// Returns the position, not the row's map.
			return position;
		}

		// 获取ID
		public long getItemId(int position) {
			return position;
		}

		// 获取某个组件视图
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_checktextview,
						null);
				holder = new ViewHolder();
				holder.checktv_title = (CheckedTextView) convertView
						.findViewById(R.id.checktv_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 联系人号码和姓名
			holder.checktv_title.setText(datalist.get(position).get("title")
					.toString());
			// The null check avoids unboxing a missing entry. Both branches set the mark, because
			// a reused view may still show the previous row's state.
			if (checkedMap.get(position) != null
					&& checkedMap.get(position) == true)
				holder.checktv_title.setChecked(true);
			else
				holder.checktv_title.setChecked(false);
			return convertView;
		}

		class ViewHolder {
			CheckedTextView checktv_title;
		}
	}
}
