package com.quanetor.livetv.bean.configs;

/**
 * The InMobi block of the banners config; nothing reads its fields.
 */
public class Inmobi {
}
