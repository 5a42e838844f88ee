// Compile stand-in for an opaque SDK internal: the instantiator that app.json.JsonReflector uses to make an
// object of a class with no usable no-arg constructor (the obfuscated name is filed under com.facebook.common
// in the tree; the Facebook SDK has no such class). Backed by Gson's allocator.
package com.facebook.common;

import com.google.gson.internal.UnsafeAllocator;

public final class e_2 {
    public <T> T h(Class<T> cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
