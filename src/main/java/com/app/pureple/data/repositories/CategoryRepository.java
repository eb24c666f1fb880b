package com.app.pureple.data.repositories;

/**
 * The categories' repository, which WardrobeMapper is handed. The mapper calls nothing on it yet.
 */
public class CategoryRepository {
}
