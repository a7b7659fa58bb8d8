package model

/**
 * Extra information a node may carry about its view; nothing fills it yet.
 */
class ViewMetadata
