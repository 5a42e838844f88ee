// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk protobuf: enum verifier filed under
// the Facebook package name in the tree (the Facebook SDK has no such class)); only what
// app.async.GeneratedConfigMessage uses.
package com.facebook.common;

public final class a_2 {
    public static final Object A = new Object();
}
