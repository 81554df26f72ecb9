// Stand-in for IronSource's SDK constants: a is the second version string that
// com.ironsource.c.b_2.b() reports, here the stand-in's own.
package com.ironsource.sdk.e.a;

public final class a_2 {
    public static final String a = "1.0.0";
}
