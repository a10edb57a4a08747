/*
 * Holds countries, regions and cities in memory for name lookups and prefix autocomplete.
 * Countries come from a JSON array through deserializeCountries. Regions and cities come from a
 * '|'-delimited string through deserializeLocations, which files each city into a 26 by 26 grid
 * indexed by getIndex on its lowercase name and tracks the most populated cities. City searches
 * read only the grid cell for the query's first two letters, while regions and countries are
 * scanned in full. City lookups need a successful deserializeLocations first, and getPolandId
 * needs a successful deserializeCountries.
 */
package pl.cyvofen.pracuj.data;

import java.lang.reflect.Array;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class LocationDictionary extends DataShared {

	/**
	 * Common shape of every entry: an id, a display name and the lowercase name used for all
	 * matching. Subclasses set mType, and the no-argument form yields id 0, empty names and
	 * Unknown.
	 */
	public static class Element {
		private final int mId;
		private final String mName;
		private final String mNameLowerCase;
		protected ELocationElement mType = ELocationElement.Unknown;

		public Element() {
			mId = 0;
			mName = "";
			mNameLowerCase = "";
		}

		public Element(int id, String name, String nameLowerCase) {
			mId = id;
			mName = name;
			mNameLowerCase = nameLowerCase;

		}


		public final int getId() {
			return mId;
		}

		public final String getName() {
			return mName;
		}

		public final String getNameLowerCase() {
			return mNameLowerCase;
		}

		public final ELocationElement getType() {
			return mType;
		}
	}

	public static class Country extends Element {
		public Country (int id, String name, String nameLowerCase) {
			super(id, name, nameLowerCase);
			mType = ELocationElement.Country;
		}
	}

	public static class Region extends Element {
		public Region (int id, String name, String nameLowerCase) {
			super(id, name, nameLowerCase);
			mType = ELocationElement.Region;
		}
	}

	/**
	 * A city refers to the same Region object held in the region list, and its population orders
	 * autocomplete results and the most-populated list.
	 */
	public static class City extends Element {
		private final int mPopulation;
		private final Region mRegion;

		public City(int id, String name, String nameLowerCase, int population, Region region) {
			super(id, name, nameLowerCase);

			mPopulation = population;
			mRegion = region;
			mType = ELocationElement.City;
		}

		public int getPopulation() {
			return mPopulation;
		}

		public Region getRegion() {
			return mRegion;
		}
	}


	private static final int mIndexCount = 26;

	private List<Country> mCountry;
	private List<Region> mRegion;
	/**
	 * Cities grouped by [first letter][second letter] of their lowercase name, each cell in input
	 * order.
	 */
	private City[][][] mCity;
	/**
	 * Holds at most the mostPopulatedCount passed to deserializeLocations, in descending
	 * population order.
	 */
	private List<City> mMostPopulated;
	/**
	 * Position of the country named polska in mCountry, or -1 when none matched.
	 */
	private int mPolandIndex;
	// Code points of Polish diacritic letters mapped to the index of their base letter
	private final int[][] mSpecialData = {
			{261, 0},
			{263, 2},
			{281, 4},
			{322, 11},
			{324, 13},
			{243, 14},
			{347, 18},
			{378, 25},
			{380, 25},
	};


	public LocationDictionary(int id) {
		super(id);
		mCountry = new ArrayList<>();
		mRegion = new ArrayList<>();
		// The cells are null until deserializeLocations fills them, so city searches before that
		// throw NullPointerException.
		mCity = (City[][][]) Array.newInstance(City[].class, 26, 26);
		mMostPopulated = new ArrayList<>();
		mPolandIndex = -1;
	}

	/**
	 * Maps the first two characters to grid indices: a to z become 0 to 25, and characters listed
	 * in mSpecialData take their mapped index. Any other character leaves 0 at that position and
	 * makes the result false, though the pair is still written. For example, "kr" gives (10, 17)
	 * and true, while "k2" gives (10, 0) and false. Names shorter than two characters make charAt
	 * throw.
	 */
	private boolean getIndex(String name, Pair<Integer, Integer> indexPair) {
		int i, c;
		int[] index = new int[] { 0, 0 };
		boolean last = true;

		for (i=0; i<2; ++i) {
			c = name.charAt(i);
			boolean correct = false;

			if (c >= 'a' && c <= 'z') {
				index[i] = c - 'a';
				correct = true;
			} else {
				for (int j=0; j<mSpecialData.length; ++j) {
					if (c == mSpecialData[j][0]) {
						index[i] = mSpecialData[j][1];
						correct = true;
						break;
					}
				}
			}

			last &= correct;
		}

		indexPair.first(index[0]);
		indexPair.second(index[1]);

		return last;
	}

	/**
	 * Keeps the list in descending population order. Below capacity, the city goes before the
	 * first entry it strictly exceeds, so ties land after earlier cities. At capacity, it replaces
	 * the last entry only if larger, and the list is then re-sorted. With capacity 3, [900, 500]
	 * plus 700 gives [900, 700, 500], and 600 then yields [900, 700, 600]. The capacity must be at
	 * least 1 once any city is added, because the full branch reads index count - 1.
	 */
	private void updateMostPopulated(City city, int mostPopulatedCount, Comparator<City> comparator) {
		int i;
		int count = mMostPopulated.size();
		int index = count;

		if (count < mostPopulatedCount) {
			for (i=0; i<count; ++i) {
				if (city.getPopulation() > mMostPopulated.get(i).getPopulation()) {
					index = i;
					break;
				}
			}

			// Adding null grows the list by one so entries from index onward can shift right
			// before the city is set.
			mMostPopulated.add(null);
			for (i=count-1; i>=index; --i) {
				mMostPopulated.set(i+1, mMostPopulated.get(i));
			}
			mMostPopulated.set(index, city);
		} else if (city.getPopulation() > mMostPopulated.get(count - 1).getPopulation()) {
			mMostPopulated.set(count - 1, city);
			Collections.sort(mMostPopulated, comparator);
		}
	}

	/**
	 * Reads the items of the first object whose name is "countries" as id and value pairs,
	 * lowercasing the value with the Polish locale. Success needs an item equal to polska after
	 * lowercasing; with several such items, the last position is kept. On failure, or on a
	 * JSONException or NullPointerException, the countries and the Poland index are cleared and
	 * false is returned.
	 */
	public boolean deserializeCountries(JSONArray values) {
		JSONObject array;
		JSONArray countries;
		String countryValue;
		Locale locale = new Locale("pl", "PL");

		boolean status = false;

		mCountry.clear();
		mPolandIndex = -1;
		int i, j;

		try {
			for (i=0; i < values.length(); ++i) {
				array = values.getJSONObject(i);

				if (array.getString("name").equals("countries")) {
					countries = array.getJSONArray("items");
					mCountry = new ArrayList<>(countries.length());

					for (j=0; j<countries.length(); ++j) {
						array = countries.getJSONObject(j);

						int id = array.getInt("id");
						countryValue = array.getString("value");
						String lowercaseValue = countryValue.toLowerCase(locale);

						if (lowercaseValue.equalsIgnoreCase("polska")) {
							mPolandIndex = j;
						}

						mCountry.add(new Country(id, countryValue, lowercaseValue));
					}

					if (mPolandIndex != -1) {
						status = true;
					}

					break;
				}
			}
		} catch (JSONException | NullPointerException exception) {
			// Empty block by design.
		}

		if (!status) {
			mCountry.clear();
			mPolandIndex = -1;
			Logger.e("pracuj", "LocationDictionary::deserializeCountries failed.");
		}

		return status;
	}

	/**
	 * Reads fields that each end in '|': the region count, then id, name and lowercase name per
	 * region. Next come all 676 cells in the order [0][0], [0][1] through [25][25], each a city
	 * count followed by id, name, lowercase name, population and a zero-based region index. Only
	 * an empty string returns false. Malformed non-empty input throws from parseInt, readLine or
	 * the region lookup instead, leaving the state partly filled.
	 */
	public boolean deserializeLocations(String serialized, int mostPopulatedCount) {
		int i, j, k;
		boolean status = false;

		mRegion.clear();
		mCity = (City[][][]) Array.newInstance(City[].class, 26, 26);
		mMostPopulated.clear();

		if (serialized.length() > 0) {
			StringParser input = new StringParser(serialized, '|');

			int regions;
			int id;
			String name;
			String nameLowerCase;
			int population;
			int regionIndex;

			mMostPopulated.clear();
			Comparator<City> comparator = (city1, city2) -> (city2.getPopulation() - city1.getPopulation());

			regions = Integer.parseInt(input.readLine());
			mRegion = new ArrayList<>(regions);
			for (i=0; i<regions; ++i) {
				id = Integer.parseInt(input.readLine());
				name = input.readLine();
				nameLowerCase = input.readLine();
				mRegion.add(new Region(id, name, nameLowerCase));
			}

			for (i=0; i<26; ++i) {
				for (j=0; j<26; ++j) {
					int count = Integer.parseInt(input.readLine());

					mCity[i][j] = new City[count];
					for (k=0; k<count; ++k) {
						id = Integer.parseInt(input.readLine());
						name = input.readLine();
						nameLowerCase = input.readLine();
						population = Integer.parseInt(input.readLine());
						regionIndex = Integer.parseInt(input.readLine());

						// The region index points into the list read above, so all regions must
						// precede the cities.
						mCity[i][j][k] = new City(id, name, nameLowerCase, population, mRegion.get(regionIndex));
						updateMostPopulated(mCity[i][j][k], mostPopulatedCount, comparator);
					}
				}
			}

			status = true;
		}

		// Reached only for empty input, because parse errors throw before this check.
		if (!status) {
			mRegion.clear();
			mCity = (City[][][]) Array.newInstance(City[].class, 26, 26);
			mMostPopulated.clear();
			Logger.e("pracuj", "LocationDictionary::deserializeLocations failed.");
		}

		return status;
	}

	/**
	 * Collects prefix matches for the kinds selected by mask: cities from one grid cell, then
	 * regions and countries by full scans, skipping the country at mPolandIndex. A name is a
	 * candidate only when the query is no longer than it and StringTool.startsWith accepts the
	 * pair. With the City bit set, the query needs at least two characters for getIndex; a null
	 * name becomes empty and falls short. The result lists cities, then regions, then countries.
	 */
	public List<Element> autoComplete(String name, boolean filter, int count, int mask) {
		int i;
		ArrayList<Element> cities = new ArrayList<>();
		ArrayList<Element> regions = new ArrayList<>();
		ArrayList<Element> countries = new ArrayList<>();
		ArrayList<Element> all;
		int limit;

		Locale locale = new Locale("pl", "PL");
		String lowercaseName = (name != null ? name.toLowerCase(locale) : "");
		int lowercaseNameLength = lowercaseName.length();
		Collator collator;

		if ((mask & ELocationMask.City.toInt()) != 0) {
			boolean correct;
			int length;
			City city;
			String cityName;
			Pair<Integer, Integer> letters = new Pair<>(0, 0);

			correct = getIndex(lowercaseName, letters);
			// The cell size is read even when getIndex returned false, but the cell is searched
			// only when both letters mapped.
			length = mCity[letters.first()][letters.second()].length;

			if (correct) {
				for (i=0; i<length; ++i) {
					city = mCity[letters.first()][letters.second()][i];

					cityName = city.getNameLowerCase();
					if (lowercaseNameLength <= cityName.length()) {
						if (StringTool.startsWith(lowercaseName, cityName)) {
							cities.add(city);
						}
					}
				}
			}
		}

		if ((mask & ELocationMask.Region.toInt()) != 0) {
			Region region;
			String regionName;
			int length = mRegion.size();

			for (i=0; i<length; ++i) {
				region = mRegion.get(i);

				regionName = region.getNameLowerCase();
				if (lowercaseNameLength <= regionName.length()) {
					if (StringTool.startsWith(lowercaseName, regionName)) {
						regions.add(region);
					}
				}
			}
		}

		if ((mask & ELocationMask.Country.toInt()) != 0) {
			Country country;
			String countryName;
			int length = mCountry.size();

			for (i=0; i<length; ++i) {
				country = mCountry.get(i);

				countryName = country.getNameLowerCase();
				if (lowercaseNameLength <= countryName.length()) {
					if (StringTool.startsWith(lowercaseName, countryName)) {
						if (i != mPolandIndex) {
							countries.add(country);
						}
					}
				}
			}
		}

		collator = Collator.getInstance(new Locale("pl", "PL"));

		// Filtering sorts by Polish collation, putting cities with equal names in order of larger
		// population, and then drops repeated names. For two same-named cities with populations
		// 300 and 1200, the 1200 one sorts first and is kept.
		if (filter) {
			if (cities.size() > 1) {
				Collections.sort(cities, (element1, element2) -> {
					int returnCode = collator.compare(element1.getNameLowerCase(), element2.getNameLowerCase());

					return (returnCode == 0 ? ((City)element2).getPopulation() - ((City)element1).getPopulation() : returnCode);
				});
			}

			if (regions.size() > 1) {
				Collections.sort(regions, (element1, element2) -> {
					return collator.compare(element1.getNameLowerCase(), element2.getNameLowerCase());
				});
			}

			if (countries.size() > 1) {
				Collections.sort(countries, (element1, element2) -> {
					return collator.compare(element1.getNameLowerCase(), element2.getNameLowerCase());
				});
			}

			List<Element>[] elements = new List[]{cities, regions, countries};
			int j;

			// Drop duplicate names, keeping the first entry of each run
			for (i=0; i<elements.length; ++i) {
				// Walking backwards, each entry equal to the one before it is removed and the walk
				// steps back, so every run of equal names shrinks to its first entry.
				for (j=elements[i].size()-1; j >= 0; --j) {
					int k = j - 1;
					while (k >= 0) {
						if (elements[i].get(j).getNameLowerCase().equals(elements[i].get(k).getNameLowerCase())) {
							elements[i].remove(j);
							--j;
							--k;
						} else {
							break;
						}
					}
				}
			}
		}

		// These sorts run with or without filtering, so cities always end up in population order;
		// the collation sort above only decides which duplicate survives.
		Collections.sort(cities, (element1, element2) -> ((City)element2).getPopulation() - ((City)element1).getPopulation());
		Collections.sort(regions, (element1, element2) -> collator.compare(element1.getNameLowerCase(), element2.getNameLowerCase()));
		Collections.sort(countries, (element1, element2) -> collator.compare(element1.getNameLowerCase(), element2.getNameLowerCase()));

		all = new ArrayList<>(cities.size() + regions.size() + countries.size());

		all.addAll(cities);
		all.addAll(regions);
		all.addAll(countries);

		limit = count;
		// A count of 0 means no limit. Otherwise, entries are cut from the tail, so countries go
		// before regions and regions before cities.
		if (limit != 0 && all.size() > limit) {
			all.subList(limit, all.size()).clear();
		}

		return all;
	}

	/**
	 * Scans all 676 cells and returns the first city with the id, or null if none has it.
	 */
	public City getCityById(int id) {
		for (int i=0; i<26; ++i) {
			for (int j=0; j<26; ++j) {
				for (int k=0; k<mCity[i][j].length; ++k) {
					if (mCity[i][j][k].getId() == id) {
						return mCity[i][j][k];
					}
				}
			}
		}

		return null;
	}

	public Region getRegionById(int id) {
		for (Region element : mRegion) {
			if (element.getId() == id) {
				return element;
			}
		}

		return null;
	}

	public Country getCountryById(int id) {
		for (Country element : mCountry) {
			if (element.getId() == id) {
				return element;
			}
		}

		return null;
	}

	/**
	 * With mPolandIndex at -1, get throws IndexOutOfBoundsException.
	 */
	public int getPolandId() {
		return mCountry.get(mPolandIndex).getId();
	}

	/**
	 * Returns the live internal list, which the next deserializeLocations clears and refills.
	 */
	public List<City> getMostPopulated() {
		return mMostPopulated;
	}

	public List<City> getCityByName(String name) {
		return getCityByName(name, true, false);
	}

	/**
	 * Searches only the cell for the first two letters, so names shorter than two characters give
	 * an empty list. With mustLowerCase false, the name is used as given. Matches are exact on the
	 * lowercase name or whatever StringTool.compareString accepts, and every same-named city in
	 * the cell is returned.
	 */
	public List<City> getCityByName(String name, boolean mustLowerCase, boolean matchApproximately) {
		int i;
		boolean correct;
		Pair<Integer, Integer> letters = new Pair<>(0, 0);
		int length;
		ArrayList<City> results = new ArrayList<>();

		if (name == null) {
			name = "";
		} else {
			if (mustLowerCase) {
				Locale locale = new Locale("pl", "PL");
				name = name.toLowerCase(locale);
			}
		}
		if (name.length() > 1) {
			correct = getIndex(name, letters);
			length = mCity[letters.first()][letters.second()].length;

			if (correct) {
				for (i = 0; i < length; ++i) {
					if (matchApproximately) {
						if (StringTool.compareString(mCity[letters.first()][letters.second()][i].getNameLowerCase(), name)) {
							results.add(mCity[letters.first()][letters.second()][i]);
						}
					} else {
						if (mCity[letters.first()][letters.second()][i].getNameLowerCase().equals(name)) {
							results.add(mCity[letters.first()][letters.second()][i]);
						}
					}
				}
			}
		}

		return results;
	}

	public Region getRegionByName(String name) {
		return getRegionByName(name, true, false);
	}

	/**
	 * Returns the first region in list order that matches, or null when none does or the name is
	 * null or empty.
	 */
	public Region getRegionByName(String name, boolean mustLowerCase, boolean matchApproximately) {
		if (name == null) {
			name = "";
		} else {
			if (mustLowerCase) {
				Locale locale = new Locale("pl", "PL");
				name = name.toLowerCase(locale);
			}
		}
		if (name.length() > 0) {
			for (Region element : mRegion) {
				if (matchApproximately) {
					if (StringTool.compareString(element.getNameLowerCase(), name)) {
						return element;
					}
				} else {
					if (element.getNameLowerCase().equals(name)) {
						return element;
					}
				}
			}
		}

		return null;
	}

	public Country getCountryByName(String name) {
		return getCountryByName(name, true, false);
	}

	/**
	 * Same rules as getRegionByName; unlike autoComplete, the Poland entry can be returned.
	 */
	public Country getCountryByName(String name, boolean mustLowerCase, boolean matchApproximately) {
		if (name == null) {
			name = "";
		} else {
			if (mustLowerCase) {
				Locale locale = new Locale("pl", "PL");
				name = name.toLowerCase(locale);
			}
		}
		if (name.length() > 0) {
			for (Country element : mCountry) {
				if (matchApproximately) {
					if (StringTool.compareString(element.getNameLowerCase(), name)) {
						return element;
					}
				} else {
					if (element.getNameLowerCase().equals(name)) {
						return element;
					}
				}
			}
		}

		return null;
	}


	/**
	 * Sequential reader: readLine returns the text up to the next delimiter and moves past it.
	 * Every field, including the last, must end with the delimiter, or charAt throws
	 * StringIndexOutOfBoundsException. For "3|ab|", the calls return "3", then "ab", then throw.
	 */
	private class StringParser {
		private final String mContent;
		private final char mDelimiter;
		private int mReaderCurrentPosition;


		public StringParser(String content, char delimiter) {
			mReaderCurrentPosition = 0;
			mContent = content;
			mDelimiter = delimiter;
		}

		public String readLine() {
			int endPosition;
			int startPosition;

			startPosition = mReaderCurrentPosition;
			while (mContent.charAt(mReaderCurrentPosition) != mDelimiter) {
				++mReaderCurrentPosition;
			}
			// The delimiter's position ends the field, and the post-increment starts the next call
			// after it.
			endPosition = mReaderCurrentPosition++;

			return mContent.substring(startPosition, endPosition);
		}

		public void reset() {
			mReaderCurrentPosition = 0;
		}
	}
}
