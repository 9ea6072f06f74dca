/*
 * Declares an empty class with no fields or methods, so nothing in it runs.
 */
package com.example.qaisarnaqi.myapplication.Modules;

public class Duration {
}
