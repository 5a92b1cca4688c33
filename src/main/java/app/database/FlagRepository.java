/*
 * Reads flags, categories and quiz questions from the bundled SQLite database, where most text
 * columns hold encrypted Base64 strings, and maps each row to a model object. Each list method
 * takes an open SQLiteDatabase from the caller and runs a single query. It walks the cursor from
 * the first row until it is past the last, trims and decrypts text through the shared AesDecryptor
 * with AppConstants.decryptionKey, and closes the cursor before returning. Favorite state lives in
 * two places that are written separately: the Favorite table of flag IDs, changed by addFavorite
 * and deleteFavorite, and the IsFavorite column on Flags, changed by setFavorite.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.common.AppConstants;
import app.model.Category;
import app.model.Country;
import app.model.Phrase;
import app.model.WordGroup;

public class FlagRepository {
	/**
	 * AesDecryptor declares no fields, so one instance serves every row and every method.
	 */
	public AesDecryptor decryptor=new AesDecryptor();
	/**
	 * The Context is not kept; both constructors leave the repository with only its decryptor.
	 */
	public FlagRepository(Context context) {
		
	}
	public FlagRepository() {
		
	}
	/**
	 * Removes every Favorite row for the flag, duplicates included; the IsFavorite column on Flags
	 * is left as it is and changes only through setFavorite.
	 */
	public void deleteFavorite(SQLiteDatabase database,int flagId)
	{
		String where = "FlagID=?";
		database.delete("Favorite", where,
				new String[] { Integer.toString(flagId) });
		
	}
	/**
	 * Returns full Country records for flags listed in Favorite. The inner join yields one row per
	 * Favorite entry, so a flag added twice appears twice, and an entry whose FlagID matches no
	 * Flags row is dropped.
	 */
	public ArrayList<Country> getFavorites(SQLiteDatabase database)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor cursor = database
				.rawQuery(
						"select id,country,continent,capital,currency,"
								+ "language,internet,image,phone,area,population,density,"
								+ "fav,IsFavorite from Flags inner join Favorite on Favorite.FlagID=Flags.ID",
						null);
		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			// Every selected text column must be non-NULL, since trim is called on whatever
			// getString returns.
			String name = cursor.getString(1).trim();
			String continent = cursor.getString(2).trim();
			String capital = cursor.getString(3).trim();
			String currency = cursor.getString(4).trim();
			String language = cursor.getString(5).trim();
			String internet = cursor.getString(6).trim();
			String image = cursor.getString(7).trim();
			String phone = cursor.getString(8).trim();
			String area = cursor.getString(9).trim();
			String population = cursor.getString(10).trim();
			String density = cursor.getString(11).trim();
			String fav = cursor.getString(12).trim();
			// Any positive IsFavorite counts as a favorite; 0 or a negative value gives false.
			int isfav=cursor.getInt(13);
			boolean isFavorite=false;
			if(isfav>0)
			{
				isFavorite=true;
			}
			// Only the first seven text fields are decrypted; phone, area, population, density and
			// fav go into the Country as stored. If one decrypt call throws, that field and every
			// later one keep their trimmed stored text, and the row is still added.
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				currency =decryptor.decrypt(currency, AppConstants.decryptionKey);
				language =decryptor.decrypt(language, AppConstants.decryptionKey);
				internet =decryptor.decrypt(internet, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
				
			}
			Country flag = new Country(id, name, continent, capital, currency,
					language, internet, image, phone, area, population,
					density, fav,isFavorite);
			list.add(flag);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * A lighter listing of every flag: only id, name, continent, capital and image are read. The
	 * first four go through the short Country constructor and the image through its setter.
	 */
	public ArrayList<Country> getFlagSummaries(SQLiteDatabase database)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor cursor = database.rawQuery(
				"select id,country,continent,capital,image from Flags",
				null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String name = cursor.getString(1).trim();
			String continent = cursor.getString(2).trim();
			String capital = cursor.getString(3).trim();
			String image = cursor.getString(4).trim();
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
				
			}
			Country flag = new Country(id, name, continent, capital);
			flag.setImage(image);
			list.add(flag);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * Same mapping as getFlagSummaries, limited to rows whose categoriID equals the argument; the
	 * int is passed as its decimal string to the ? placeholder.
	 */
	public ArrayList<Country> getFlagSummariesByCategory(SQLiteDatabase database,int categoryID)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor cursor = database
				.rawQuery(
						"select id,country,continent,capital,image from "
								+ "Flags where categoriID=?",
						new String[] { String.valueOf(categoryID) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String name = cursor.getString(1).trim();
			String continent = cursor.getString(2).trim();
			String capital = cursor.getString(3).trim();
			String image = cursor.getString(4).trim();
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
				
			}
			Country flag = new Country(id, name, continent, capital);
			flag.setImage(image);
			list.add(flag);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * Full records for every flag, with favorite state taken from Flags.IsFavorite rather than
	 * from the Favorite table; columns 0 to 13 map exactly as in getFavorites.
	 */
	public ArrayList<Country> getAllFlags(SQLiteDatabase database)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor cursor = database
				.rawQuery(
						"select id,country,continent,capital,currency,"
								+ "language,internet,image,phone,area,population,"
								+ "density,fav,IsFavorite from Flags ",
						null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String name = cursor.getString(1).trim();
			String continent = cursor.getString(2).trim();
			String capital = cursor.getString(3).trim();
			String currency = cursor.getString(4).trim();
			String language = cursor.getString(5).trim();
			String internet = cursor.getString(6).trim();
			String image = cursor.getString(7).trim();
			
			String phone = cursor.getString(8).trim();
			String area = cursor.getString(9).trim();
			String population = cursor.getString(10).trim();
			String density = cursor.getString(11).trim();
			
			String fav = cursor.getString(12).trim();
			int isfav = cursor.getInt(13);
			boolean isFavorite=false;
			if(isfav>0)
			{
				isFavorite=true;
			}
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				currency =decryptor.decrypt(currency, AppConstants.decryptionKey);
				language =decryptor.decrypt(language, AppConstants.decryptionKey);
				internet =decryptor.decrypt(internet, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
				
			}
			Country flag = new Country(id, name, continent, capital, currency,
					language, internet, image, phone, area, population,
					density, fav,isFavorite);
			list.add(flag);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * Same as getAllFlags, but filtered on categoriID through the placeholder.
	 */
	public ArrayList<Country> getFlagsByCategory(SQLiteDatabase database,int categoryID)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor cursor = database
				.rawQuery(
						"select id,country,continent,capital,currency,"
								+ "language,internet,image,phone,area,population,"
								+ "density,fav,IsFavorite from Flags  where categoriID=?",
						new String[] { String.valueOf(categoryID) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String name = cursor.getString(1).trim();
			String continent = cursor.getString(2).trim();
			String capital = cursor.getString(3).trim();
			String currency = cursor.getString(4).trim();
			String language = cursor.getString(5).trim();
			String internet = cursor.getString(6).trim();
			String image = cursor.getString(7).trim();
			String phone = cursor.getString(8).trim();
			String area = cursor.getString(9).trim();
			String population = cursor.getString(10).trim();
			String density = cursor.getString(11).trim();
			String fav = cursor.getString(12).trim();
			
			int isfav = cursor.getInt(13);
			boolean isFavorite=false;
			if(isfav>0)
			{
				isFavorite=true;
			}
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				currency =decryptor.decrypt(currency, AppConstants.decryptionKey);
				language =decryptor.decrypt(language, AppConstants.decryptionKey);
				internet =decryptor.decrypt(internet, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
				
			}
			Country flag = new Country(id, name, continent, capital, currency,
					language, internet, image, phone, area, population,
					density, fav,isFavorite);
			list.add(flag);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * Summary records for flags in Favorite, with the same duplicate behaviour as getFavorites.
	 * The favorite flag on each Country comes from IsFavorite in column 5, so a flag present in
	 * Favorite whose IsFavorite is 0 is returned with false.
	 */
	public ArrayList<Country> getFavoriteFlags(SQLiteDatabase database)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor cursor = database
				.rawQuery(
						"select id,country,continent,capital,image,"
								+ "IsFavorite from Flags inner join Favorite on Favorite.FlagID=Flags.ID",
						null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String name = cursor.getString(1).trim();
			String continent = cursor.getString(2).trim();
			String capital = cursor.getString(3).trim();
			String image = cursor.getString(4).trim();
			boolean isFavorite = false;
			int isfav = cursor.getInt(5);
			if (isfav > 0) {
				isFavorite = true;
			} 
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
				
			}
			Country flag = new Country(id, name, continent, capital);
			flag.setImage(image);
			flag.setFavorite(isFavorite);
			list.add(flag);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * Summaries of flags linked to a type through TypeOfCountry, filtered on
	 * TypeOfCountry.CategoriID. The brackets let the keyword order serve as a column name. SQLite
	 * table names ignore case, so flags and Flags name the same table.
	 */
	public ArrayList<Country> getFlagSummariesByType(SQLiteDatabase database,int typeId)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor c = database
				.rawQuery(
						"select id,country,continent,capital,image from flags inner join "
								+ "TypeOfCountry on Flags.ID=TypeOfCountry.CountryID "
								+ "where TypeOfCountry.CategoriID=? order by [order]",
						new String[] { String.valueOf(typeId) });
		c.moveToFirst();
		while (!c.isAfterLast()) {
			int id = c.getInt(0);
			String name = c.getString(1).trim();
			String continent = c.getString(2).trim();
			String capital = c.getString(3).trim();
			String image = c.getString(4).trim();
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
			}
			Country flag = new Country( id, name, continent, capital);
			flag.setImage(image);
			list.add(flag);
			c.moveToNext();
		}
		c.close();
		return list;
	}
	/**
	 * Full records joined and ordered as in getFlagSummariesByType, with favorite state read from
	 * IsFavorite as in getAllFlags.
	 */
	public ArrayList<Country> getFlagsByType(SQLiteDatabase database,int typeId)
	{
		ArrayList<Country> list = new ArrayList<>();
		Cursor c = database
				.rawQuery(
						"select id,country,continent,capital,currency,"
								+ "language,internet,image,phone,area,population,"
								+ "density,fav,IsFavorite from flags inner join TypeOfCountry "
								+ "on Flags.ID=TypeOfCountry.CountryID "
								+ "where TypeOfCountry.CategoriID=? order by [order] ",
						new String[] { String.valueOf(typeId) });
		c.moveToFirst();
		while (!c.isAfterLast()) {
			int id = c.getInt(0);
			String name = c.getString(1).trim();
			String continent = c.getString(2).trim();
			String capital = c.getString(3).trim();
			String currency = c.getString(4).trim();
			String language = c.getString(5).trim();
			String internet = c.getString(6).trim();
			String image = c.getString(7).trim();
			String phone = c.getString(8).trim();
			String area = c.getString(9).trim();
			String population = c.getString(10).trim();
			String density = c.getString(11).trim();
			String fav = c.getString(12).trim();
			int isfav = c.getInt(13);
			boolean isFavorite=false;
			if (isfav > 0) {
				isFavorite = true;
			} 
			try {
				name =decryptor.decrypt(name, AppConstants.decryptionKey);
				continent =decryptor.decrypt(continent, AppConstants.decryptionKey);
				capital =decryptor.decrypt(capital, AppConstants.decryptionKey);
				currency =decryptor.decrypt(currency, AppConstants.decryptionKey);
				language =decryptor.decrypt(language, AppConstants.decryptionKey);
				internet =decryptor.decrypt(internet, AppConstants.decryptionKey);
				image =decryptor.decrypt(image, AppConstants.decryptionKey);
				
			} catch (Exception e) {
			}
			Country flag = new Country( id, name, continent, capital, currency,
					language, internet, image, phone, area, population,
					density, fav, isFavorite);
			list.add(flag);
			c.moveToNext();
		}
		c.close();
		return list;
	}
	/**
	 * Builds one WordGroup per CapitalTest row from the decrypted question, the four options in
	 * column order, the decrypted correct answer and the decrypted country name; the id column is
	 * selected but not read.
	 */
	public ArrayList<WordGroup> getCapitalQuestions(SQLiteDatabase database,int categoryId)
	{
		Cursor c;
		ArrayList<WordGroup> list = new ArrayList<WordGroup>();
		// @categoryID is an SQLite named parameter; with a single selection argument it is bound
		// to categoryId.
		c = database
				.rawQuery(
						"select  id,Question,Answer1,Answer2,Answer3,Answer4,Answer,countryName from "
								+ "CapitalTest  where categoryID=@categoryID",
						new String[] { String.valueOf(categoryId) });
		c.moveToFirst();
		// These are declared outside the loop, so if a decrypt call throws, the fields not yet
		// assigned keep the previous row's values, or empty strings on the first row.
		String question = "", answer1 = "", answer2 = "", answer3 = "", answer4 = "", trueAnswer="",countryName="";
		ArrayList<String> answers;
		while (!c.isAfterLast()) {
			// A fresh list per row, since each WordGroup is given its own answers list.
			answers = new ArrayList<String>();
			try {
				question = c.getString(1);
				question =decryptor.decrypt(question, AppConstants.decryptionKey);
				// Only answer1 is trimmed before decryption; the question and the other columns
				// are decrypted as stored.
				answer1 = c.getString(2).trim();
				answer1 =decryptor.decrypt(answer1, AppConstants.decryptionKey);
				answer2 =decryptor.decrypt(c.getString(3), AppConstants.decryptionKey);
				answer3 =decryptor.decrypt(c.getString(4), AppConstants.decryptionKey);
				answer4 =decryptor.decrypt(c.getString(5), AppConstants.decryptionKey);
				trueAnswer =decryptor.decrypt(c.getString(6), AppConstants.decryptionKey);
				countryName = c.getString(7);
				countryName =decryptor.decrypt(countryName, AppConstants.decryptionKey);

			} catch (Exception e) {
			}
			answers.add(answer1);
			answers.add(answer2);
			answers.add(answer3);
			answers.add(answer4);
			list.add(new WordGroup(question, answers, trueAnswer, countryName));
			c.moveToNext();
		}
		c.close();
		return list;
	}
	/**
	 * Categories in the order given by the order column; numCountry is selected but not read. If
	 * decryption throws, the name stays as its trimmed stored text.
	 */
	public ArrayList<Category> getCategories(SQLiteDatabase database)
	{
		ArrayList<Category> list=new ArrayList<>();
		Cursor cursor = database.rawQuery("select id,CategoriName,"
						+ "numCountry from Categories order by [order]", null);
		String catName;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			catName = cursor.getString(1).trim();
			try {
				catName =decryptor.decrypt(catName.trim(), AppConstants.decryptionKey);
				
			} catch (Exception e) {
			}
			list.add(new Category( id, catName));
			cursor.moveToNext();
		}

		cursor.close();
		return list;
	}
	public ArrayList<Phrase> getCountryQuestions(SQLiteDatabase database,int categoryId)
	{
		Cursor c;
		ArrayList<Phrase> list = new ArrayList<Phrase>();
		c = database
				.rawQuery(
						"select  id,Question,Answer1,Answer2,Answer3,Answer4,Answer "
								+ "from CountryTest where categoryID=@categoryID",
						new String[] { String.valueOf(categoryId) });
		c.moveToFirst();
		// As in getCapitalQuestions, values carry over from the previous row when a decrypt call
		// throws partway through a row.
		String question = "", answer1 = "", answer2 = "", answer3 = "", answer4 = "", trueAnswer="";
		ArrayList<String> answers;
		while (!c.isAfterLast()) {
			answers = new ArrayList<String>();
			try {
				question =decryptor.decrypt(c.getString(1), AppConstants.decryptionKey);
				answer1 = c.getString(2).trim();
				answer1 =decryptor.decrypt(answer1, AppConstants.decryptionKey);
				answer2 =decryptor.decrypt(c.getString(3), AppConstants.decryptionKey);
				answer3 =decryptor.decrypt(c.getString(4), AppConstants.decryptionKey);
				answer4 =decryptor.decrypt(c.getString(5), AppConstants.decryptionKey);
				trueAnswer =decryptor.decrypt(c.getString(6), AppConstants.decryptionKey);

			} catch (Exception e) {
			}
			answers.add(answer1);
			answers.add(answer2);
			answers.add(answer3);
			answers.add(answer4);
			list.add(new Phrase(question, answers, trueAnswer));
			c.moveToNext();
		}
		c.close();
		return list;
	}
	/**
	 * Same as getCountryQuestions, but reading FlagsTest.
	 */
	public ArrayList<Phrase> getFlagQuestions(SQLiteDatabase database,int categoryId)
	{
		Cursor c;
		ArrayList<Phrase> list = new ArrayList<Phrase>();
		c = database
				.rawQuery(
						"select  id,Question,Answer1,Answer2,Answer3,Answer4,Answer "
								+ "from FlagsTest where categoryID=@categoryID",
						new String[] { String.valueOf(categoryId) });
		c.moveToFirst();
		String question = "", answer1 = "", answer2 = "", answer3 = "", answer4 = "", trueAnswer="";
		ArrayList<String> answers;
		while (!c.isAfterLast()) {
			answers = new ArrayList<String>();
			try {
				question =decryptor.decrypt(c.getString(1), AppConstants.decryptionKey);
				answer1 = c.getString(2).trim();
				answer1 =decryptor.decrypt(answer1, AppConstants.decryptionKey);
				answer2 =decryptor.decrypt(c.getString(3), AppConstants.decryptionKey);
				answer3 =decryptor.decrypt(c.getString(4), AppConstants.decryptionKey);
				answer4 =decryptor.decrypt(c.getString(5), AppConstants.decryptionKey);
				trueAnswer =decryptor.decrypt(c.getString(6), AppConstants.decryptionKey);

			} catch (Exception e) {
			}
			answers.add(answer1);
			answers.add(answer2);
			answers.add(answer3);
			answers.add(answer4);

			
			
			list.add(new Phrase(question, answers, trueAnswer));
			c.moveToNext();
		}
		c.close();
		return list;
	}
	/**
	 * typeId is bound to TestType.TypeID, not to a category column.
	 */
	public ArrayList<Category> getTestTypes(SQLiteDatabase database,int typeId)
	{
		// Each row becomes a Category holding the test id and its decrypted TestName; a failed
		// decryption leaves the trimmed stored name.
		ArrayList<Category> list=new ArrayList<>();
		Cursor cursor = database
				.rawQuery(
						"select id,TestName from TestType where TypeID=@TypeID",
						new String[] { String.valueOf(typeId) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(0);
			String catName = cursor.getString(1).trim();
			try {
				catName =decryptor.decrypt(catName.trim(), AppConstants.decryptionKey);
				
			} catch (Exception e) {
			}
			list.add(new Category(id, catName));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	/**
	 * count(*) always yields exactly one row, so moveToFirst succeeds even when Favorite is empty
	 * and the result is 0; duplicate FlagID rows are each counted.
	 */
	public int countFavorites(SQLiteDatabase database)
	{
		Cursor c = database.rawQuery("select count(*) from Favorite",
				null);
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		return count;
	}
	/**
	 * Nothing checks for an existing row, so two calls store two rows for the flag unless the
	 * table's schema rejects duplicates.
	 */
	public void addFavorite(SQLiteDatabase database,int flagId)
	{
		ContentValues cv = new ContentValues();
		cv.put("FlagID", flagId);
		database.insert("Favorite", null, cv);
	}
	/**
	 * ContentValues binds a Boolean as 1 or 0, which the readers above turn back into true or
	 * false through the isfav > 0 test. Every Flags row with that id is updated, and the Favorite
	 * table is not touched.
	 */
	public void setFavorite(SQLiteDatabase database,int flagId,boolean isFavorite)
	{
		ContentValues cv = new ContentValues();
		cv.put("IsFavorite", isFavorite);
		database.update("Flags", cv, "id=?",
				new String[] { Integer.toString(flagId) });
	}
}
