/*
 * Builds app-wide EventModel events and posts them all on one LiveEventBus channel keyed by
 * EventModel.class, through the single shared factory. Each sender method fills only the fields
 * its type uses, so observers read id, number or follow according to getType().
 */
package com.lorronex.common.utils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * App-wide events, sent on LiveEventBus as EventModel; screens observe
 * LiveEventBus.get(EventFactory.EventModel.class) and switch on the type.
 */
public class EventFactory {

    private static final EventFactory EVENT_FACTORY = new EventFactory();

    public enum EventType {
        /**
         * 切换主界面底部标签，number 为标签位置
         */
        TURN_TAB,
        /**
         * 获得积分，number 为积分类型
         */
        ACCESS_POINTS,
        /**
         * 关注状态刷新
         */
        REFRESH,
        /**
         * 评论列表刷新
         */
        REFRESH_COMMENT,
        /**
         * 媒体号关注/取消关注，id 为媒体号，follow 为是否关注
         */
        FOLLOW_MEDIA
    }

    /**
     * One event whose fields have no setters and are filled only by the factory's methods, so a
     * field that a type does not use keeps its default of null, 0 or false.
     */
    public static class EventModel implements LiveEvent {
        private final EventType type;
        private String id;
        private int number;
        private boolean follow;

        public EventModel(EventType type) {
            this.type = type;
        }

        public EventType getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public int getNumber() {
            return number;
        }

        public boolean isFollow() {
            return follow;
        }
    }

    private EventFactory() {
    }

    public static EventFactory getEventFactory() {
        return EVENT_FACTORY;
    }

    /**
     * 刷新关注状态（登录、退出、关注列表变化后）
     */
    public void refreshFollow() {
        post(new EventModel(EventType.REFRESH));
    }

    /**
     * 媒体号关注状态变化
     */
    public void refreshFollowMedia(String mediaId, boolean isFollow) {
        EventModel model = new EventModel(EventType.FOLLOW_MEDIA);
        model.id = mediaId;
        model.follow = isFollow;
        post(model);
    }

    /**
     * 获得积分
     */
    public void sendAccessPoints(int integralType) {
        EventModel model = new EventModel(EventType.ACCESS_POINTS);
        model.number = integralType;
        post(model);
    }

    /**
     * Every event goes to the same channel, so each observer receives all types and must filter on
     * getType().
     */
    private void post(EventModel model) {
        LiveEventBus.get(EventModel.class).post(model);
    }
}
