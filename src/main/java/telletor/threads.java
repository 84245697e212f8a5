/*
 * Holds one shared RecordPlayThread in a static field, null until assigned.
 */
package telletor;

import com.example.takinghahayaya.thread.RecordPlayThread;

public class threads {
	public static RecordPlayThread recordPlayThread;
}
