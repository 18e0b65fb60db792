/*
 * Plain data holder for topic tags, each a name and a selected flag.
 */
package cn.briroza.robot.edu.bean;

/**
 * Topic tags; topictagAdapter shows each tag's name and selected state.
 */
public class TopictagBean {

    public static class Tags {
        private String name;
        /**
         * False until setSelected(true) is called.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * Only stores the flag; nothing is notified, so whoever shows the tag has to refresh it.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
