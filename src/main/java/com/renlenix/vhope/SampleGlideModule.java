/*
 * Declares an empty subclass of a_2, adding no fields or methods.
 */
package com.renlenix.vhope;

import b.b.a.q.a_2;

public class SampleGlideModule extends a_2 {

}
