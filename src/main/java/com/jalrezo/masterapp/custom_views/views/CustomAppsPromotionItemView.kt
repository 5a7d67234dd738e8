/*
 * Promotion item row that inflates its unit layout through view binding and fills an image and a
 * text. The code constructor takes a drawable resource id and a text, while the XML constructors
 * read the same two values from attributes. Each init call inflates its own binding and keeps no
 * reference to it, so the content is fixed once the view is constructed.
 */
package com.jalrezo.masterapp.custom_views.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.CustomViewAppsPromotionUnitItemBinding

class CustomAppsPromotionItemView : RelativeLayout {

    constructor(context: Context?, imageView: Int?, text: String) : super(context) {
        init(imageView, text)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(attrs)
    }

    private fun init(imageView: Int?, text: String) {
        val binding =
            CustomViewAppsPromotionUnitItemBinding.inflate(LayoutInflater.from(context), this, true)
        // A null resource id hides the image view instead of leaving it empty.
        imageView?.let {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
            ?: run {
                binding.imageView.isVisible = false
            }
        binding.textView.text = text
    }

    private fun init(attrs: AttributeSet?) {
        val binding =
            CustomViewAppsPromotionUnitItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Index 0 is the drawable and index 1 the text, and a missing value sets null. With attrs
        // null, the layout keeps its own defaults.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.CustomAppsPromotionItemView, 0, 0
            ).apply {
                try {
                    val text = getString(1)
                    val image = getDrawable(0)

                    binding.textView.text = text
                    binding.imageView.setImageDrawable(image)
                } finally {
                    recycle()
                }
            }
        }
    }

}
