// Stand-in for fragment-ktx's Fragment.viewModels (1.5 form): the registry serves fragment-ktx only
// up to 1.3.6, whose viewModels hands the view model factory no CreationExtras, so Hilt's factory
// (fragment 1.5.1, lifecycle 2.6.2) fails with "CreationExtras must have a value by
// SAVED_STATE_REGISTRY_OWNER_KEY". This one passes the owner's default extras; being source, it
// shadows the 1.3.6 function of the same name.
package androidx.fragment.app

import androidx.annotation.MainThread
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { ownerProducer().viewModelStore },
    factoryProducer ?: {
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    },
    {
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
    }
)
