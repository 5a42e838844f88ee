// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk protobuf: schema registry); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
}
