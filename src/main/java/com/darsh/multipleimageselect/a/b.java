/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.darsh.multipleimageselect.a;

class b {
}
