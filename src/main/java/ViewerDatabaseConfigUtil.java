/*
 * Generates ORMLite's table configuration by running as a standalone program, apart from the app.
 * main passes the fixed array of persisted entity classes to the inherited writeConfigFile, which
 * writes them to ormlite_config.txt.
 */
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import de.obtalor.mammamia.library.operation.FolioArchive;
import de.obtalor.mammamia.library.operation.FolioDownload;
import de.obtalor.mammamia.library.operation.FolioUpdate;
import de.obtalor.mammamia.library.operation.SectionDownload;
import de.obtalor.mammamia.library.operation.SectionUpdate;
import de.obtalor.mammamia.library.preview.FolioPreviewRecord;
import de.obtalor.mammamia.model.Article;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.model.OtherFolioPart;
import de.obtalor.mammamia.model.Section;
import de.obtalor.mammamia.model.Subscription;

public class ViewerDatabaseConfigUtil extends OrmLiteConfigUtil
{
	/**
	 * Only classes in this array get an entry in the generated file, so each newly persisted
	 * entity must be added here and main rerun.
	 */
	private static final Class<?>[] CLASSES = new Class[] {
		FolioPreviewRecord.class,
		Folio.class,
		Article.class,
		Section.class,
		OtherFolioPart.class,
		SectionDownload.class,
		FolioDownload.class,
		FolioUpdate.class,
		FolioArchive.class,
		SectionUpdate.class,
		Subscription.class
	};

	public static void main(String[] args) throws Exception
	{
		writeConfigFile("ormlite_config.txt", CLASSES);
	}

}
