/*
 * An operation result: Success holds data, while Error carries optional text, throwable, data and
 * code.
 */
package ixrador.store.common.general

sealed class Resource <T>(val data: T? = null, val uiText: UIText? = null) {
    class Success <T> (data: T?): Resource<T>(data)
    class Error <T>(uiText: UIText? = null, val throwable: Throwable? = null, data: T? = null, val errorCode: Int? = null): Resource<T>(data, uiText)

}
