package ch.beekeeper.sdk.ui.domains.profiles.utils

import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import javax.inject.Inject

/**
 * Pages of the user directory; a filtering paginator keeps its results in memory only.
 */
class ProfilePaginatorFactory @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    internal operator fun invoke(filterQuery: String, isFiltering: Boolean): ProfilePaginator =
        ProfilePaginator(
            profileRepository = profileRepository,
            limit = PAGE_SIZE,
            filterQuery = filterQuery,
            inMemory = isFiltering
        )

    companion object {
        private const val PAGE_SIZE = 40
    }
}
