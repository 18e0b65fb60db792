/*
 * Plain data holder: a joined class holds a list of Classhours, and each entry carries its ids, a
 * course type and a course name through plain getters and setters.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * A class the student has joined, with its class hours.
 */
public class MyClassBean {
    /**
     * Null until setClasshours is called. The getter returns this same list, so changes made
     * through it show up in the bean.
     */
    private List<Classhours> classhours;

    public List<Classhours> getClasshours() {
        return classhours;
    }

    public void setClasshours(List<Classhours> classhours) {
        this.classhours = classhours;
    }

    public static class Classhours {
        private int id;
        private int courseId;
        /**
         * Stored as a raw int; nothing in this class interprets its values.
         */
        private int courseType;
        private String courseName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
