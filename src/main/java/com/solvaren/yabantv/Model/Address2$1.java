package com.solvaren.yabantv.Model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This subclass keeps ArrayList<Address2> as a runtime type so Gson's fromJson can read it.
 */
public final class Address2$1 extends TypeToken < ArrayList < Address2 >> {
}
