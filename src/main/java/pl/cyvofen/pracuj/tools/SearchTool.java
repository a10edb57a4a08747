/*
 * Turns a SearchKey into search parameters in three shapes (an encoded query string, a list of
 * CriteriaItem, or a map of comma-joined values), and rebuilds a SearchKey from a job alert's
 * criteria. generateBaseSearchQuery walks the key's fields in a fixed order and hands each
 * key/value pair to a QueryBuilder, which decides whether to encode, join, merge or drop it. The
 * list and map builders inherit ExcludeQuery, so callers can suppress a whole key or one key/value
 * pair before the walk starts. generateSearchQueryWithGeoLoc and the URL helpers append further
 * parameters to these results. The static pageLimit is shared by the paged offers-list URL and the
 * shorter recommendations overload.
 */
package pl.cyvofen.pracuj.tools;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.CategoryDictionary;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.data.models.SearchKey;
import pl.cyvofen.pracuj.network.models.ChannelItem;
import pl.cyvofen.pracuj.network.models.CriteriaItem;
import pl.cyvofen.pracuj.network.models.JobAlertBase;

@Deprecated
public class SearchTool {
	/**
	 * Charset name passed to URLEncoder.encode by StringQueryBuilder and
	 * generateUrlForJobAlertOffers.
	 */
	public static final String UTF8_ENCODING = "utf-8";
	public static final String AND = "&";

	public static final String FORMAT = "%s=%s";
	/**
	 * Used with Locale.US so coordinates always use a dot as the decimal separator; %f prints six
	 * decimals.
	 */
	public static final String FORMAT_DOUBLE = "%s=%f";
	/**
	 * Already ends with an ampersand, so the first criteria pair can follow it directly.
	 */
	public static final String FREQUENCY_FORMAT = "frequency=%d&";
	public static final String FORMAT_WITH_AND = "%s=%s" + AND;

	/**
	 * Shared across callers; starts at 20 and is changed only through setPageLimit, which caps it
	 * at 50.
	 */
	private static int pageLimit = 20;

	/**
	 * Enum of search query options option that can be used to search offer.
	 */
	public enum SearchQuery {
		/**
		 * Keywords for search
		 */
		KEY_WORD("kw"),
		/**
		 * Work place of offer
		 */
		WORK_PLACE("wp"),
		/**
		 * Country see {@link LocationDictionary.Country}
		 */
		COUNTRY("ct"),
		/**
		 * Only offer for defined region see {@link LocationDictionary.Region}
		 */
		REGION("r"),

		/**
		 * Category of offer
		 */
		CATEGORY("cc"),

		/**
		 * Employment type
		 */
		EMPLOYMENT_TYPE("et"),

		/**
		 * Job form
		 */
		JOB_FORM("jf"),

		/**
		 * Radius from selected location
		 */
		RD("rd"),

		/**
		 * Language
		 */
		LANGUAGE("l"),

		/**
		 * Employer name
		 */
		EMPLOYER_NAME("en"),

		/**
		 * Include offers from agencies
		 */
		AGENCY("ao"),

		/**
		 * Period of search
		 */
		PERIOD("p"),

		/**
		 * Limit on page
		 */
		LIMIT("limit"),

		/**
		 * Current page
		 */
		PAGE("page"),

		/**
		 * Fallback returned by findItemByValue when no constant matches.
		 */
		NONE(""),

		JOB_TITLE("jt"),

		COMMON_OFFER_ID("coid"),

		OFFER_ID("offerId"),

		/**
		 * Sent with FORMAT_DOUBLE by generateSearchQueryWithGeoLoc, as is LONGITUDE.
		 */
		LATITUDE("lat"),

		LONGITUDE("long"),

		/**
		 * generateSearchQueryWithGeoLoc sends this with a fixed value of 6 and sends
		 * SORT_ORDER_FROM_SMALL as false.
		 */
		SORT_TYPE("sc"),

		SORT_ORDER_FROM_SMALL("sd"),

		/**
		 * Emitted by the base query only when the key's minimum salary is positive.
		 */
		SALARY_MINIMUM("sal");

		private String value;

		SearchQuery(String value) {
			this.value = value;
		}

		/**
		 * Linear scan with exact, case-sensitive comparison; a null argument matches nothing and
		 * yields NONE, while an empty string matches NONE itself.
		 */
		public static SearchQuery findItemByValue(String value) {
			for (SearchQuery element : SearchQuery.values()) {
				if (element.getValue().equals(value)) {
					return element;
				}
			}
			return NONE;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * The first append writes one key/value pair, encoding the value when isValueStr is set; the
	 * second writes a raw separator; get returns whatever the implementation accumulated.
	 */
	private interface QueryBuilder<T> {
		void append(String fmt, String key, Object value, boolean isValueStr);
		void append(String str);
		String encodeValue(Object value);
		T get();
	}

	/**
	 * Accumulates URL query text; the separators written by the base query become literal
	 * ampersands here.
	 */
	private static class StringQueryBuilder implements QueryBuilder<StringBuilder> {
		StringBuilder stringBuilder = new StringBuilder();

		@Override
		public void append(String fmt, String key, Object value, boolean isValueStr) {
			// Example: "%s=%s", "kw", "java dev", true gives "kw=java+dev"; unencoded values go
			// through toString, so a boolean becomes "true".
			stringBuilder.append(String.format(fmt, key, isValueStr ? encodeValue(value) : value));
		}

		@Override
		public String encodeValue(Object value) {
			try {
				return URLEncoder.encode(value.toString(), UTF8_ENCODING);
			} catch (UnsupportedEncodingException e) {
				// On failure the value becomes an empty string, so the pair still appears as
				// "key=".
				Logger.e(SearchTool.class.getSimpleName(), e.toString());
			}

			return "";
		}

		@Override
		public void append(String str) {
			stringBuilder.append(str);
		}

		@Override
		public StringBuilder get() {
			return stringBuilder;
		}
	}

	/**
	 * Stores either bare keys or "key&value" strings, so one call can block a key outright and
	 * another only one of its values.
	 */
	private static class ExcludeQuery {
		private HashSet<String> excluded = new HashSet<>();
		private static final String SEPARATOR = "&";

		protected void addToExclude(String key) {
			excluded.add(key);
		}

		protected boolean isExcluded(String key, Object value) {
			// Example: after addToExclude("ao", "true"), the pair ao/true is excluded because
			// "ao&true" is present, but ao/false still passes.
			return excluded.contains(key) || excluded.contains(key + SEPARATOR + value.toString());
		}

		protected void addToExclude(String key, String value) {
			excluded.add(key + SEPARATOR + value);
		}
	}

	/**
	 * Produces one CriteriaItem per accepted pair in walk order; repeated keys stay as separate
	 * items and values are stored raw, ignoring fmt and isValueStr.
	 */
	private static class CriteriaItemBuilder extends ExcludeQuery implements QueryBuilder<List<CriteriaItem>> {
		List<CriteriaItem> items = new ArrayList<>();

		@Override
		public void append(String fmt, String key, Object value, boolean isValueStr) {

			if (!isExcluded(key, value)) {
				items.add(new CriteriaItem(key, value.toString()));
			}
		}

		@Override
		public String encodeValue(Object value) {
			return null;
		}

		/**
		 * A list has no separators, so the ampersands written by the base query are dropped.
		 */
		@Override
		public void append(String str) {
			// Ignore.
		}

		@Override
		public List<CriteriaItem> get() {
			return items;
		}
	}

	/**
	 * Merges pairs into one entry per key, joining repeated values with commas.
	 */
	private static class CriteriaMapBuilder extends ExcludeQuery implements QueryBuilder<Map<String, String>> {
		Map<String, String> items = new ArrayMap<>();

		@Override
		public void append(String fmt, String key, Object value, boolean isValueStr) {

			// Null keys and values are dropped before isExcluded, which would otherwise call
			// toString on the value.
			if (key == null || value == null || isExcluded(key, value)) {
				return;
			}

			String previous = items.get(key);
			String current = value.toString();

			// Example: cc=5 then cc=7 stores "5" then "5,7"; an empty new value keeps the stored
			// one, and an empty stored value is simply replaced.
			if (TextUtils.isEmpty(previous)) {
				previous = current;
			} else if (!TextUtils.isEmpty(current)) {
				previous += "," + current; //TODO: encode?
			}

			items.put(key, previous);
		}

		@Override
		public String encodeValue(Object value) {
			return "";
		}

		@Override
		public void append(String str) {
		}

		@Override
		public Map<String, String> get() {
			return items;
		}
	}

	/**
	 * Returns null for a null key. Every emitted pair except the period is followed by a
	 * separator, so string output may end with "&", which generateSearchQuery strips.
	 */
	private static <T> T generateBaseSearchQuery(QueryBuilder<T> builder, SearchKey key, boolean ignoreCoord) {
		if (key == null) {
			return null;
		}

		if (key.getSearchCriteria() != null && !TextUtils.isEmpty(key.getSearchCriteria())) {
			// Keyword is sent only when non-empty and is the first free-text value to be
			// URL-encoded.
			builder.append(FORMAT, SearchQuery.KEY_WORD.getValue(), key.getSearchCriteria(), true);
			builder.append(AND);
		}

		// ignoreCoord drops every location element; countries and regions go out as raw ids, while
		// cities go out as encoded names under the work-place key.
		if (key.getLocation() != null && !ignoreCoord) {
			for (LocationDictionary.Element item : key.getLocation()) {
				switch (item.getType()) {
					case Country:
						builder.append(FORMAT, SearchQuery.COUNTRY.getValue(), item.getId(), false);
						break;

					case Region:
						builder.append(FORMAT, SearchQuery.REGION.getValue(), item.getId(), false);
						break;

					case City:
						builder.append(FORMAT, SearchQuery.WORK_PLACE.getValue(), item.getName(), true);
						break;
				}

				builder.append(AND);
			}
		}

		// Radius is checked separately from ignoreCoord, so it is still sent when location
		// elements are skipped.
		if (key.getLocationDistance() > 0) {
			builder.append(FORMAT, SearchQuery.RD.getValue(), String.valueOf(key.getLocationDistance()), false);
			builder.append(AND);
		}

		if (key.getFilterCategory() != null) {
			for (CategoryDictionary.Element item : key.getFilterCategory()) {
				builder.append(FORMAT, SearchQuery.CATEGORY.getValue(), item.mId, false);
				builder.append(AND);
			}
		}

		if (key.getFilterLanguage() != null) {
			for (SimpleDictionary.Element item : key.getFilterLanguage()) {
				builder.append(FORMAT, SearchQuery.LANGUAGE.getValue(), item.mId, false);
				builder.append(AND);
			}
		}

		if (key.getFilterEmploymentForm() != null) {
			for (SimpleDictionary.Element item : key.getFilterEmploymentForm()) {
				builder.append(FORMAT, SearchQuery.JOB_FORM.getValue(), item.mId, false);
				builder.append(AND);
			}
		}

		if (key.getFilterEmploymentType() != null) {
			for (SimpleDictionary.Element item : key.getFilterEmploymentType()) {
				builder.append(FORMAT, SearchQuery.EMPLOYMENT_TYPE.getValue(), item.mId, false);
				builder.append(AND);
			}
		}

		if (key.getFilterEmployer() != null) {
			for (String employer : key.getFilterEmployer()) {
				builder.append(FORMAT, SearchQuery.EMPLOYER_NAME.getValue(), employer, true);
				builder.append(AND);
			}
		}

		if (key.getCommonOfferId() > 0) {
			// Common offer id and minimum salary are each sent only when positive; the job-alert
			// parser uses -1 for "absent".
			builder.append(FORMAT, SearchQuery.COMMON_OFFER_ID.getValue(), key.getCommonOfferId(), false);
			builder.append(AND);
		}

		if (key.getSalaryMinimum() > 0) {
			builder.append(FORMAT, SearchQuery.SALARY_MINIMUM.getValue(), key.getSalaryMinimum(), false);
			builder.append(AND);
		}

		// Always emitted as the negation of isAgencyOffersIsOff. The map and job-alert builders
		// exclude "ao&true", so they only ever carry ao=false.
		builder.append(FORMAT, SearchQuery.AGENCY.getValue(), !key.isAgencyOffersIsOff(), false);
		builder.append(AND);

		// Period is last and gets no trailing separator; it is skipped for NONE and excluded
		// entirely by the map and job-alert builders.
		if (!SearchKey.Periods.NONE.equals(key.getOffersPeriod())) {
			builder.append(FORMAT, SearchQuery.PERIOD.getValue(), String.valueOf(key.getOffersPeriod()
					.getValue()), false);
		}

		return builder.get();
	}
	/**
	 * Create criteria map for searching offer.
	 *
	 * @param key         holder with search criteria and filters
	 * @param ignoreCoord do not include location data in criteria
	 * @return map of criteria keys to comma separated values
	 */
	public static Map<String, String> generateCriteriaMapQuery(SearchKey key, boolean ignoreCoord) {
		// Excludes the period key and the ao=true pair, as generateJobAlertCriteriaItems does, but
		// merges repeated keys.
		CriteriaMapBuilder builder = new CriteriaMapBuilder();
		builder.addToExclude(SearchQuery.PERIOD.getValue());
		builder.addToExclude(SearchQuery.AGENCY.getValue(), Boolean.TRUE.toString());
		return generateBaseSearchQuery(builder, key, ignoreCoord);
	}

	/**
	 * Removes at most one trailing ampersand and leaves an empty builder untouched.
	 */
	private static void deleteLastAmpersand(StringBuilder builder) {
		if (builder.length() > 0 && builder.charAt(builder.length() - 1) == AND.charAt(0)) {
			builder.deleteCharAt(builder.length() - 1);
		}
	}

	/**
	 * Same exclusions as the criteria map, so a job alert stores only filters that differ from the
	 * defaults. Repeated keys remain separate items.
	 */
	public static List<CriteriaItem> generateJobAlertCriteriaItems(SearchKey key, boolean ignoreCoord) {
		CriteriaItemBuilder builder = new CriteriaItemBuilder();
		builder.addToExclude(SearchQuery.PERIOD.getValue());
		builder.addToExclude(SearchQuery.AGENCY.getValue(), Boolean.TRUE.toString());
		return generateBaseSearchQuery(builder, key, ignoreCoord);
	}

	/**
	 * Create criteria items for last search offer from given search key.
	 *
	 * @param ignoreCoord do not include location data in criteria.
	 */
	public static List<CriteriaItem> generateLastSearchCriteriaItems(SearchKey key, boolean ignoreCoord) {
		// No exclusions here, so the period and ao=true are both kept.
		return generateBaseSearchQuery(new CriteriaItemBuilder(), key, ignoreCoord);
	}

	/**
	 * Create URL string for offers lists.
	 *
	 * @param page      current page
	 * @param optionUrl additional URL
	 * @return URL for given page of offers list
	 */
	public static String generateOptionsForOffersList(String baseUrl, int page, String optionUrl) {
		// Example: "/offers", page 2, pageLimit 20, option "kw=java" gives
		// "/offers?page=2&limit=20&kw=java"; optionUrl is appended as given, without encoding.
		StringBuilder builder = new StringBuilder();
		builder.append(baseUrl);
		builder.append("?");
		builder.append(String.format(FORMAT, SearchQuery.PAGE.getValue(), Integer.toString(page)));
		builder.append(AND);
		builder.append(String.format(FORMAT, SearchQuery.LIMIT.getValue(), Integer.toString(pageLimit)));

		if (optionUrl != null && !TextUtils.isEmpty(optionUrl)) {
			builder.append(AND);
			builder.append(optionUrl);
		}

		return builder.toString();
	}

	/**
	 * Reverses generateJobAlertCriteriaItems using the dictionaries held by DataManager. A null
	 * alert, or one missing channels or criteria, yields a fresh SearchKey with no criteria
	 * applied.
	 */
	public static SearchKey generateSearchKeyForJobAlert(JobAlertBase jobAlertBase) {
		SearchKey searchKey = new SearchKey();

		if (jobAlertBase == null || jobAlertBase.channels == null || jobAlertBase.criteria == null) {
			return searchKey;
		}

		ChannelItem mobileChannel = jobAlertBase.getChannel(ChannelItem.ChannelType.MOBILE.getRawType());
		ChannelItem emailChannel = jobAlertBase.getChannel(ChannelItem.ChannelType.EMAIL.getRawType());
		// Mobile and email periods are set independently; a missing channel leaves its period
		// untouched.
		setSearchKeyPeriods(mobileChannel, searchKey);
		setSearchKeyPeriods(emailChannel, searchKey);

		String keyWord = "";
		List<LocationDictionary.Element> location = new ArrayList<>();
		int radius = 0;
		List<CategoryDictionary.Element> category = new ArrayList<>();
		List<SimpleDictionary.Element> language = new ArrayList<>();
		List<SimpleDictionary.Element> jobForm = new ArrayList<>();
		List<SimpleDictionary.Element> empType = new ArrayList<>();
		List<String> employerName = new ArrayList<>();

		LocationDictionary dictLoc = (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary
				.toInt());
		CategoryDictionary categoryDict = (CategoryDictionary) DataManager.getInstance().get(EDataType.CategoryDictionary
				.toInt());
		SimpleDictionary languageDict = (SimpleDictionary) DataManager.getInstance().get(EDataType.LanguageDictionary.toInt());
		SimpleDictionary jobFormDict = (SimpleDictionary) DataManager.getInstance().get(EDataType.EmploymentFormDictionary.toInt());
		SimpleDictionary empTypeDict = (SimpleDictionary) DataManager.getInstance().get(EDataType.EmploymentTypeDictionary
				.toInt());

		// Agency defaults to true because job-alert criteria never contain ao=true; if no ao item
		// is present, agency offers stay on. commonId stays -1 when absent.
		boolean isAgency = true;
		int commonId = -1;
		for (CriteriaItem criteriaItem : jobAlertBase.criteria) {
			// Keys are matched case-insensitively and unknown keys are skipped. A repeated keyword
			// keeps the last value, while list-valued keys accumulate.
			if (SearchQuery.KEY_WORD.getValue().equalsIgnoreCase(criteriaItem.key)) {
				keyWord = criteriaItem.value;
			} else if (SearchQuery.WORK_PLACE.getValue().equalsIgnoreCase(criteriaItem.key)) {
				// Only the first city with that name is used; if there is no match, the criterion
				// is dropped.
				List<LocationDictionary.City> city = dictLoc.getCityByName(criteriaItem.value);
				if (!city.isEmpty()) {
					location.add(city.get(0));
				}
			} else if (SearchQuery.REGION.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					// A non-numeric id or a region that is not found is skipped without error.
					LocationDictionary.Region region = dictLoc.getRegionById(Integer.parseInt(criteriaItem.value));
					if (region != null) {
						location.add(region);
					}
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.COUNTRY.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					LocationDictionary.Country country = dictLoc.getCountryById(Integer.parseInt(criteriaItem.value));
					if (country != null) {
						location.add(country);
					}
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.RD.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					radius = Integer.parseInt(criteriaItem.value);
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.CATEGORY.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					// The value is parsed as an id and looked up in the category dictionary; an
					// unparsable id skips the item.
					category.add(categoryDict.getById(Integer.parseInt(criteriaItem.value)));
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.LANGUAGE.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					language.add(languageDict.getById(Integer.parseInt(criteriaItem.value)));
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.JOB_FORM.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					jobForm.add(jobFormDict.getById(Integer.parseInt(criteriaItem.value)));
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.EMPLOYMENT_TYPE.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					empType.add(empTypeDict.getById(Integer.parseInt(criteriaItem.value)));
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.EMPLOYER_NAME.getValue().equalsIgnoreCase(criteriaItem.key)) {
				employerName.add(criteriaItem.value);
			} else if (SearchQuery.COMMON_OFFER_ID.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					commonId = Integer.parseInt(criteriaItem.value);
				} catch (NumberFormatException e) {
					// Ignore.
				}
			} else if (SearchQuery.AGENCY.getValue().equalsIgnoreCase(criteriaItem.key)) {
				try {
					// parseBoolean returns true only for "true" in any case, so any other value
					// turns agency offers off.
					isAgency = Boolean.parseBoolean(criteriaItem.value);
				} catch (NumberFormatException e) {
					// Ignore.
				}
			}
		}

		// Collected values are written in one pass after the loop, replacing whatever the fresh
		// key held.
		searchKey.setSearchCriteria(keyWord);
		searchKey.setLocation(location);
		searchKey.setLocationDistance(radius);
		searchKey.setFilterCategory(category);

		searchKey.setFilterLanguage(language);
		searchKey.setFilterEmploymentForm(jobForm);
		searchKey.setFilterEmploymentType(empType);
		searchKey.setFilterEmployer(employerName);
		searchKey.setCommonOfferId(commonId);
		// Stored negated to match the key's "agency offers off" flag.
		searchKey.setAgencyOffersIsOff(!isAgency);

		return searchKey;
	}

	/**
	 * Create URL string for searching offer.
	 * @param key search key instance
	 * @param ignoreCoord set true if you want to omit location data
	 * @return URL string
	 */
	public static String generateSearchQuery(SearchKey key, boolean ignoreCoord) {
		// Strips the trailing ampersand left by pairs emitted before the period; when a period is
		// present, nothing trails it.
		StringBuilder builder = generateBaseSearchQuery(new StringQueryBuilder(), key, ignoreCoord);
		deleteLastAmpersand(builder);
		return builder.toString();
	}

	/**
	 * Create URL string for searching offer with geolocalization (location data is omitted
	 * and coordinates from {@link SearchKey} are added when second parameter is true).
	 *
	 * @param shouldReloadGeoLoc set true if you want to take into consideration coordinates.
	 * @return URL for offer search
	 */
	public static String generateSearchQueryWithGeoLoc(SearchKey key, boolean shouldReloadGeoLoc) {
		// shouldReloadGeoLoc is passed as ignoreCoord, so when true the location filters are
		// dropped and coordinates are added instead.
		StringBuilder query = new StringBuilder(SearchTool.generateSearchQuery(key, shouldReloadGeoLoc));

		// Add coordinates for calculating distance.
		if (Math.abs(key.getLatitude()) > 0.0001
				&& Math.abs(key.getLongitude()) > 0.0001
				&& shouldReloadGeoLoc) {
			// Coordinates are added only when both exceed 0.0001 in magnitude, so a near-zero
			// value counts as unset. Example: 52.2297 becomes "lat=52.229700".
			query.append(AND);
			query.append(String.format(Locale.US, FORMAT_DOUBLE,
					SearchQuery.LATITUDE.getValue(), key.getLatitude()));
			query.append(AND);
			query.append(String.format(Locale.US, FORMAT_DOUBLE,
					SearchQuery.LONGITUDE.getValue(), key.getLongitude()));
		}

		query.append(AND);
		// Sort type and direction are always appended with fixed values.
		query.append(String.format(FORMAT, SearchQuery.SORT_TYPE.getValue(), "6"));
		query.append(AND);
		query.append(String.format("%s=%b", SearchQuery.SORT_ORDER_FROM_SMALL.getValue(), false));


		// If the key has no positive radius, rd=1 is added here, so the request always carries rd;
		// a positive radius was already written by the base query.
		if (key.getLocationDistance() <= 0) {
			query.append(AND);
			query.append(String.format(FORMAT, SearchQuery.RD.getValue(), "1"));
		}

		return query.toString();
	}

	/**
	 * Create URL for company offers
	 *
	 * @param employerId of selected company
	 * @return URL
	 */
	public static String generateUrlForEmployerOffers(int employerId) {
		// A null locale means the id is formatted without localization; for example, 42 gives
		// "/employers/42/offers".
		return String.format((Locale) null, "/employers/%d/offers", employerId);
	}

	/**
	 * Example: frequency 1 with items kw "java dev" and cc "5" gives
	 * "frequency=1&kw=java+dev&cc=5". Keys are not encoded, and an empty list leaves just
	 * "frequency=1".
	 */
	public static String generateUrlForJobAlertOffers(List<CriteriaItem> items, int frequency) {
		StringBuilder builder = new StringBuilder();

		try {
			builder.append(String.format(FREQUENCY_FORMAT, frequency));

			if (items != null && !items.isEmpty()) {
				for (CriteriaItem item : items) {
					builder.append(String.format(FORMAT_WITH_AND, item.key, URLEncoder.encode(item.value,
							UTF8_ENCODING)));
				}
			}
			deleteLastAmpersand(builder);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return builder.toString();
	}

	/**
	 * Generate URL for recommended offers
	 *
	 * @param url    format of url (for example, URL of offer)
	 * @param offset from where recommendation should be searched
	 * @param offerId ID of offer
	 * @param limit  number of offers to return
	 * @return URL
	 */
	public static String generateUrlForRecommendations(String url, String offset, int offerId,
													   int limit) {
		// Delegates using the shared pageLimit as the last format argument.
		return generateUrlForRecommendations(url, offset, offerId, limit, pageLimit);
	}

	public static void setPageLimit(int limit) {
		// Only values above 50 are changed; zero or negative limits are stored unchanged.
		pageLimit = limit > 50 ? 50: limit;
	}

	/**
	 * An inactive channel clears its period. An active channel maps frequency 0 to once a day and
	 * 1 to once a week; any other frequency or channel type leaves the key unchanged.
	 */
	private static void setSearchKeyPeriods(ChannelItem channel, SearchKey searchKey) {
		if (channel == null || searchKey == null) {
			return;
		}

		switch (ChannelItem.ChannelType.findTypeByRawData(channel.name)) {
			case MOBILE:
				if (!channel.isActive) {
					searchKey.setMobilePeriod(SearchKey.Periods.NONE);
				} else {
					switch (channel.frequency) {
						case 0:
							searchKey.setMobilePeriod(SearchKey.Periods.P_MOBILE_ONCE_A_DAY);
							break;
						case 1:
							searchKey.setMobilePeriod(SearchKey.Periods.P_MOBILE_ONCE_A_WEEK);
							break;
					}
				}
				break;
			case EMAIL:
				if (!channel.isActive) {
					searchKey.setEmailPeriod(SearchKey.Periods.NONE);
				} else {
					switch (channel.frequency) {
						case 0:
							searchKey.setEmailPeriod(SearchKey.Periods.P_EMAIL_ONCE_A_DAY);
							break;
						case 1:
							searchKey.setEmailPeriod(SearchKey.Periods.P_EMAIL_ONCE_A_WEEK);
							break;
					}
				}
				break;
			default:
		}
	}

	/**
	 * Generate URL for recommended offers
	 *
	 * @param url       format of url (for example, URL of offer)
	 * @param offset    from where recommendation should be searched
	 * @param offerId   ID of offer
	 * @param limit     number of offers to return
	 * @param pageLimit limit on page
	 * @return URL
	 */
	public static String generateUrlForRecommendations(String url, String offset, int offerId,
													   int limit, int pageLimit) {
		// url is a format string whose placeholders take offset, limit and pageLimit in that
		// order; offerId is appended only when positive, e.g. 15 adds "&offerId=15".
		StringBuilder builder = new StringBuilder(String.format(url, offset, limit, pageLimit));
		if (offerId > 0) {
			builder.append("&");
			builder.append(String.format("%s=%s", SearchQuery.OFFER_ID.getValue(), String.valueOf(offerId)));
		}

		return builder.toString();
	}

	/**
	 * Create URL string for offers lists controller.
	 *
	 * @param baseUrl     base URL for specific controller
	 * @param queryOption additional URL, could be empty
	 * @return URL for given page of offers list
	 */
	public static String generateOptionsForOffersList(String baseUrl, String queryOption) {
		StringBuilder builder = new StringBuilder();
		builder.append(baseUrl);

		// The "?" is added only when there is something after it; TextUtils.isEmpty also treats
		// null as empty.
		if (!TextUtils.isEmpty(queryOption)) {
			builder.append("?");
			builder.append(queryOption);
		}

		return builder.toString();
	}
}
