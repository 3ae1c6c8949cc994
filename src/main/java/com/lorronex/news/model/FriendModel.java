package com.lorronex.news.model;

/**
 * 话题: holds the hot topic type the search page lists.
 */
public class FriendModel {

    public static class SubjectModel {
        private String name;

        public String getName() {
            return name;
        }
    }
}
