package com.jalrezo.masterapp.settings

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding

/**
 * The old screens' layouts aren't named by the tree's DataBinderMapperImpl (newer generation); this maps
 * the given layouts to their binding classes the way a generated mapper does.
 */
object OldScreenBindings {
    private val mapped = HashMap<Int, (DataBindingComponent?, View) -> ViewDataBinding>()
    private var added = false

    fun map(vararg layouts: Pair<Int, Class<out ViewDataBinding>>) {
        layouts.forEach { (layout, binding) ->
            mapped[layout] = { component, view ->
                binding.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(component, view)
            }
        }
        addMapper()
    }

    fun map(layout: Int, binding: (DataBindingComponent?, View) -> ViewDataBinding) {
        mapped[layout] = binding
        addMapper()
    }

    private fun addMapper() {
        if (added) return
        added = true
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
                mapped[layoutId]?.invoke(component, view)
            override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
            override fun getLayoutId(tag: String?): Int = 0
            override fun convertBrIdToString(id: Int): String? = null
        })
    }
}
