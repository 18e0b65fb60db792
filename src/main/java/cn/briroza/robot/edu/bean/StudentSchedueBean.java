/*
 * Plain data holder for one subscription of the student's schedule: subscription id, teacher,
 * course and start time, each behind a getter and setter.
 */
package cn.briroza.robot.edu.bean;

/**
 * The student's schedule; the dialogs use one of its subscriptions.
 */
public class StudentSchedueBean {

    public static class Subscriptions {
        /**
         * Defaults to 0 until set.
         */
        private int subscribeId;
        private String teacherName;
        private String courseName;
        /** Start of the lesson, epoch milliseconds. */
        private long startTime;

        public int getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(int subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Returns the raw millisecond value; a value that was never set reads as 0, which is the
         * start of 1970 UTC.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
