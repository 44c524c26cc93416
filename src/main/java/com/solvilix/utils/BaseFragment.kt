package com.solvilix.utils

import androidx.fragment.app.Fragment

/**
 * Common parent of the drawer fragments.
 */
open class BaseFragment : Fragment()
