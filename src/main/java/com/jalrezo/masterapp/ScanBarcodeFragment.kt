package com.jalrezo.masterapp

import androidx.fragment.app.DialogFragment

/**
 * The add-batch barcode screen, written from its callers: `app.di.FragmentArgumentGetter` (its `navArgs()` lambda,
 * which reads the arguments, `ScanBarcodeFragmentArgs`), `app.graph.ActionInvoker` (dismisses it),
 * `app.deviceupdate.ViewModelFactoryLambda` (its view-model factory). No graph destination names it and its body is
 * not in the tree, so it is a plain dialog fragment.
 */
class ScanBarcodeFragment : DialogFragment()
