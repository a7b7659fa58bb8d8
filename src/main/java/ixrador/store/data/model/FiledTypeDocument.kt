/*
 * Lists the three kinds of document field as plain constants.
 */
package ixrador.store.data.model

enum class FiledTypeDocument{
    FileImage, ValueDocumentNumber, ImageAndDocument
}
