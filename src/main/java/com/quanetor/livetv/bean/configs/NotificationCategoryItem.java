package com.quanetor.livetv.bean.configs;

/**
 * One entry of the configs' notification categories; nothing reads its fields.
 */
public class NotificationCategoryItem {
}
