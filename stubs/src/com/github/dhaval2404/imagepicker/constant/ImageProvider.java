// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): only the
// members this app calls.
package com.github.dhaval2404.imagepicker.constant;

/**
 * Where the picked image comes from; BOTH lets the user choose.
 */
public enum ImageProvider {
    BOTH,
    CAMERA,
    GALLERY
}
