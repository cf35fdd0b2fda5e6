package com.tools.stickerMaker;

import android.app.Activity;

/**
 * Plain stand-in for the sticker maker's entry screen: the maker's own tools are not in these
 * sources, so it opens as a screen titled with its label.
 */
public class Start_Up extends Activity {
}
