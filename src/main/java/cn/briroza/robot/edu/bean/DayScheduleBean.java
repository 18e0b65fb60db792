package cn.briroza.robot.edu.bean;

/**
 * A day of the class schedule; the dialogs use one of its slots.
 */
public class DayScheduleBean {

    public static class Schedules {
        private int id;
        /** Start of the slot, epoch milliseconds. */
        private long startTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
