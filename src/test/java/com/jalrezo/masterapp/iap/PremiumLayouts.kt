/*
 * Registers an extra DataBinderMapper with DataBindingUtil, at most once per process, so that
 * inflating the three premium layouts yields their generated binding classes. map() reaches the
 * private static sMapper by reflection and adds a mapper that resolves those layout ids. The
 * mapper builds each binding through its (DataBindingComponent, View) constructor. Tests call
 * map() before inflating any of these layouts.
 */
package com.jalrezo.masterapp.iap

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentNewFeatureHigherResolutionAdBindingImpl
import com.jalrezo.masterapp.databinding.FragmentPremiumMembershipBindingImpl
import com.jalrezo.masterapp.databinding.ItemPremiumFeatureBindingImpl

/** The tree's DataBinderMapperImpl (newer generation) doesn't name the old premium layouts; this maps them as a generated mapper does. */
object PremiumLayouts {
    /**
     * Guards against adding the same mapper twice, since sMapper is static and keeps every mapper
     * added to it.
     */
    private var mapped = false

    fun map() {
        if (mapped) return
        mapped = true
        // sMapper is private, so it is read by reflection with isAccessible set.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
                // Any other layout id returns null, leaving it to the other mappers merged into
                // sMapper.
                val type = when (layoutId) {
                    R.layout.fragment_premium_membership -> FragmentPremiumMembershipBindingImpl::class.java
                    R.layout.item_premium_feature -> ItemPremiumFeatureBindingImpl::class.java
                    R.layout.fragment_new_feature_higher_resolution_ad -> FragmentNewFeatureHigherResolutionAdBindingImpl::class.java
                    else -> return null
                }
                // Each listed binding is created through its (DataBindingComponent, View)
                // constructor with the inflated root view.
                return type.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(component, view)
            }
            // Multi-view binding, tag lookup and BR names go unanswered; only single-root binding
            // of the listed layouts passes through here.
            override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
            override fun getLayoutId(tag: String?): Int = 0
            override fun convertBrIdToString(id: Int): String? = null
        })
    }
}
