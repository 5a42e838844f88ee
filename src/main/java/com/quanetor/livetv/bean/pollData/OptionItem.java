/*
 * Declares no fields, so Gson ignores every key of an option object.
 */
package com.quanetor.livetv.bean.pollData;

public class OptionItem{
}
