package com.quanetor.livetv.bean.configs;

/**
 * The "top2" ad position block of a screen's configs entry; nothing reads its fields.
 */
public class Top2 {
}
