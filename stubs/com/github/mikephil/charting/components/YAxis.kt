/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which the
 * registry does not serve: a vertical axis; the chart scales its bars to the left one.
 */
package com.github.mikephil.charting.components

class YAxis : AxisBase()
