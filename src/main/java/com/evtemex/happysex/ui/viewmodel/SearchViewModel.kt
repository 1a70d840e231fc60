/*
 * Runs a search through SearchRepository each time a query string is posted to searchArg;
 * switchMap drops the previous query's stream, so only the latest results are observed.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.SearchRepository

import javax.inject.Inject

/**
 * 搜索相关ViewModel
 */
class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository) :
    ViewModel() {
    val searchArg = MutableLiveData<String>()
    val search = searchArg.switchMap {
        searchRepository.search(it)
    }
}
