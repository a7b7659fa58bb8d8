/*
 * Overlays locally held bundle quantities onto each paged bundle item.
 */
package ixrador.store.search

import androidx.paging.PagingData
import androidx.paging.map
import ixrador.store.common.model.bundle.BundleItem

/**
 * Items are changed in place, and each is matched to a local bundle by id; a bundle with no local
 * match gets quantity 0.
 */
internal class LoadBundlesTransform : suspend (PagingData<BundleItem>, List<BundleItem>) -> PagingData<BundleItem> {
    override suspend fun invoke(
        data: PagingData<BundleItem>,
        localBundles: List<BundleItem>
    ): PagingData<BundleItem> = data.map { bundleItem ->
        bundleItem.apply { quantity = localBundles.find { local -> local.id == id }?.quantity ?: 0 }
    }
}
