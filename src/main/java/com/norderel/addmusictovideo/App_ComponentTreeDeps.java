/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norderel.addmusictovideo;

class App_ComponentTreeDeps {
}
