package com.solvaren.yabantv.Model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the generic type ArrayList<ProgramChapter> readable at runtime for Gson.
 */
public final class ProgramChapter$1 extends TypeToken < ArrayList < ProgramChapter >> {
}
