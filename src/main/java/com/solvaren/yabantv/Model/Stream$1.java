package com.solvaren.yabantv.Model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Carries ArrayList<Stream> as a runtime type so Gson can build the elements.
 */
public final class Stream$1 extends TypeToken < ArrayList < Stream >> {
}
