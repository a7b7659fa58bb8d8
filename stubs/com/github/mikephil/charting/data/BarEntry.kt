/*
 * Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), which the registry
 * does not serve: one bar, at position x on the x axis, of value y.
 */
package com.github.mikephil.charting.data

class BarEntry(val x: Float, val y: Float)
