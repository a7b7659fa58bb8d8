/*
 * Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components:
 * ComponentBase, Legend, Description), which the registry does not serve: a part of the chart that
 * can be switched off. This stand-in draws no legend and no description; their switches are kept.
 */
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled: Boolean = true
}

class Legend : ComponentBase()

class Description : ComponentBase()
