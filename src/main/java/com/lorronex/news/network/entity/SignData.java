/*
 * Holds sign-in and point statistics as plain int counters, each exposed through a getter and none
 * through a setter. Items is the only mutable part: the app builds SignItem rows itself and stores
 * them with setItems.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 签到与积分统计: per action (praise, discuss, collect, read, answer, share, subscribe,
 * dynamic) how often it was done and the points it gave; items the rows built from them.
 */
public class SignData implements Serializable {
    /**
     * Answer, collect, dynamic, praise, read and share each come as a triple of _count, _score and
     * _times. Comment and subscribe have only a score and times, and discuss and order have only a
     * count.
     */
    private int answer_count;
    private int answer_score;
    private int answer_times;
    private int collect_count;
    private int collect_score;
    private int collect_times;
    private int comment_score;
    private int comment_times;
    private int discuss_count;
    private int dynamic_count;
    private int dynamic_score;
    private int dynamic_times;
    private int order_count;
    private int praise_count;
    private int praise_score;
    private int praise_times;
    private int read_count;
    private int read_score;
    private int read_times;
    private int share_count;
    private int share_score;
    private int share_times;
    private int subscribe_score;
    private int subscribe_times;
    /**
     * This is the only field with a setter, so it is the one filled in code rather than only
     * received; it stays null until setItems is called.
     */
    private ArrayList<SignItem> items;

    public int getAnswer_count() {
        return answer_count;
    }

    public int getAnswer_score() {
        return answer_score;
    }

    public int getAnswer_times() {
        return answer_times;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public int getCollect_score() {
        return collect_score;
    }

    public int getCollect_times() {
        return collect_times;
    }

    public int getComment_score() {
        return comment_score;
    }

    public int getComment_times() {
        return comment_times;
    }

    public int getDiscuss_count() {
        return discuss_count;
    }

    public int getDynamic_count() {
        return dynamic_count;
    }

    public int getDynamic_score() {
        return dynamic_score;
    }

    public int getDynamic_times() {
        return dynamic_times;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPraise_score() {
        return praise_score;
    }

    public int getPraise_times() {
        return praise_times;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getRead_score() {
        return read_score;
    }

    public int getRead_times() {
        return read_times;
    }

    public int getShare_count() {
        return share_count;
    }

    public int getShare_score() {
        return share_score;
    }

    public int getShare_times() {
        return share_times;
    }

    public int getSubscribe_score() {
        return subscribe_score;
    }

    public int getSubscribe_times() {
        return subscribe_times;
    }

    public ArrayList<SignItem> getItems() {
        return items;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getItems.
     */
    public void setItems(ArrayList<SignItem> items) {
        this.items = items;
    }

    /**
     * One display row. Name and score can be read back, but times and sum only have setters, so
     * they cannot be read through this class.
     */
    public static class SignItem implements Serializable {
        private String name;
        private int score;
        private int times;
        private int sum;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
