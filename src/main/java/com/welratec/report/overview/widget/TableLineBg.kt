/*
 * Builds backgrounds for table cells, each a two-layer LayerDrawable. The bottom layer is a full
 * rectangle in the divider colour. The top layer is a rectangle in the background colour inset by
 * one pixel on chosen sides, so the divider shows as a one-pixel line only on those sides. The
 * methods differ only in which sides are inset, given in setLayerInset order: left, top, right,
 * bottom. isUpLine adds a top line for cells that start a block.
 */
package com.welratec.report.overview.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

object TableLineBg {
    fun getLeftHeaderBackground(dividerColor: Int, backgroundColor: Int): Drawable {
        val dl1 = ShapeDrawable(RectShape())
        dl1.paint.setColor(dividerColor)

        val dl2 = ShapeDrawable(RectShape())
        dl2.paint.setColor(backgroundColor)

        val ld = LayerDrawable(arrayOf<Drawable>(dl1, dl2))
        // The divider layer has no inset and fills the whole bounds.
        ld.setLayerInset(0, 0, 0, 0, 0)
        // Leaves lines on the left, right and bottom, with no top line.
        ld.setLayerInset(1, 1, 0, 1, 1)
        return ld
    }

    fun getHeaderBackground(
        dividerColor: Int,
        backgroundColor: Int,
        isUpLine: Boolean
    ): Drawable {
        val dl1 = ShapeDrawable(RectShape())
        dl1.paint.setColor(dividerColor)

        val dl2 = ShapeDrawable(RectShape())
        dl2.paint.setColor(backgroundColor)

        val ld = LayerDrawable(arrayOf<Drawable>(dl1, dl2))
        ld.setLayerInset(0, 0, 0, 0, 0)
        // Lines on the right and bottom, plus a top line only when isUpLine is true.
        ld.setLayerInset(1, 0, if (isUpLine) 1 else 0, 1, 1)
        return ld
    }

    fun getBottomBackground(dividerColor: Int, backgroundColor: Int): Drawable {
        val dl1 = ShapeDrawable(RectShape())
        dl1.paint.setColor(dividerColor)

        val dl2 = ShapeDrawable(RectShape())
        dl2.paint.setColor(backgroundColor)

        val ld = LayerDrawable(arrayOf<Drawable>(dl1, dl2))
        ld.setLayerInset(0, 0, 0, 0, 0)
        // Lines on the top and right, with none at the bottom or on the left.
        ld.setLayerInset(1, 0, 1, 1, 0)
        return ld
    }

    fun getTopLeftCornerBackground(
        dividerColor: Int,
        backgroundColor: Int,
        isUpLine: Boolean
    ): Drawable {
        val dl1 = ShapeDrawable(RectShape())
        dl1.paint.setColor(dividerColor)

        val dl2 = ShapeDrawable(RectShape())
        dl2.paint.setColor(backgroundColor)

        val ld = LayerDrawable(arrayOf<Drawable>(dl1, dl2))
        ld.setLayerInset(0, 0, 0, 0, 0)
        // Lines on the left, right and bottom, plus the top line when isUpLine is true.
        ld.setLayerInset(1, 1, if (isUpLine) 1 else 0, 1, 1)
        return ld
    }

    fun getBottomLeftCornerBackground(dividerColor: Int, backgroundColor: Int): Drawable {
        val dl1 = ShapeDrawable(RectShape())
        dl1.paint.setColor(dividerColor)

        val dl2 = ShapeDrawable(RectShape())
        dl2.paint.setColor(backgroundColor)

        val ld = LayerDrawable(arrayOf<Drawable>(dl1, dl2))
        ld.setLayerInset(0, 0, 0, 0, 0)
        // Same insets as getBottomBackground: lines on the top and right only.
        ld.setLayerInset(1, 0, 1, 1, 0)
        return ld
    }

    fun getCellBackground(dividerColor: Int, backgroundColor: Int): Drawable {
        val dl1 = ShapeDrawable(RectShape())
        dl1.paint.setColor(dividerColor)

        val dl2 = ShapeDrawable(RectShape())
        dl2.paint.setColor(backgroundColor)

        val ld = LayerDrawable(arrayOf<Drawable>(dl1, dl2))
        ld.setLayerInset(0, 0, 0, 0, 0)
        // Lines on the right and bottom only. In a grid of these cells, each cell draws its right
        // and bottom edges, so two neighbours share a single one-pixel line rather than a doubled
        // two-pixel one.
        ld.setLayerInset(1, 0, 0, 1, 1)
        return ld
    }
}
