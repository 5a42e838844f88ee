// Stand-in for the Taboola SDK's fetch-policy annotation (not served by any registry): marks a String
// field that holds a fetch policy name such as "serial".
package com.taboola.android.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TBL_FETCH_CONTENT_POLICY {
}
