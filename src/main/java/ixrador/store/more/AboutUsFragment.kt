package ixrador.store.more

import androidx.fragment.app.Fragment
import ixrador.store.R

/**
 * The More tab's about-us page: static text only, so its layout has no binding class.
 */
class AboutUsFragment : Fragment(R.layout.fragment_about_us)
