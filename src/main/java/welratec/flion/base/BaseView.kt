package welratec.flion.base

import io.reactivex.disposables.Disposable

/**
 * What a screen offers to BaseObserver: loading state, error display and the disposables of its
 * subscriptions.
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onUnknownError(message: String?)
    fun onResponseNull()
    fun addToDisposable(disposable: Disposable)
    fun onTimeout()
    fun onNetworkError()
}
