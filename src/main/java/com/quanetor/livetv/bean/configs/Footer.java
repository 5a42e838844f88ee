package com.quanetor.livetv.bean.configs;

/**
 * The "footer" ad position block of a screen's configs entry; nothing reads its fields.
 */
public class Footer {
}
