package architecture.diagram.providers;

import architecture.ArchitecturePackage;
import architecture.diagram.parsers.MessageFormatParser;
import architecture.diagram.part.ArchitectureVisualIDRegistry;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ArchitectureParserProvider extends AbstractProvider implements
		IParserProvider {

	/**
	 * @generated
	 */
	private IParser architectureNameReplicatedLabel_5007Parser;

	/**
	 * @generated
	 */
	private IParser getArchitectureNameReplicatedLabel_5007Parser() {
		if (architectureNameReplicatedLabel_5007Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			architectureNameReplicatedLabel_5007Parser = parser;
		}
		return architectureNameReplicatedLabel_5007Parser;
	}

	/**
	 * @generated
	 */
	private IParser architectureNameReplicatedLabel_5006Parser;

	/**
	 * @generated
	 */
	private IParser getArchitectureNameReplicatedLabel_5006Parser() {
		if (architectureNameReplicatedLabel_5006Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			architectureNameReplicatedLabel_5006Parser = parser;
		}
		return architectureNameReplicatedLabel_5006Parser;
	}

	/**
	 * @generated
	 */
	private IParser inputNameReplicatedLabel_5001Parser;

	/**
	 * @generated
	 */
	private IParser getInputNameReplicatedLabel_5001Parser() {
		if (inputNameReplicatedLabel_5001Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			inputNameReplicatedLabel_5001Parser = parser;
		}
		return inputNameReplicatedLabel_5001Parser;
	}

	/**
	 * @generated
	 */
	private IParser outputNameReplicatedLabel_5002Parser;

	/**
	 * @generated
	 */
	private IParser getOutputNameReplicatedLabel_5002Parser() {
		if (outputNameReplicatedLabel_5002Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			outputNameReplicatedLabel_5002Parser = parser;
		}
		return outputNameReplicatedLabel_5002Parser;
	}

	/**
	 * @generated
	 */
	private IParser interfaceNameReplicatedLabel_5003Parser;

	/**
	 * @generated
	 */
	private IParser getInterfaceNameReplicatedLabel_5003Parser() {
		if (interfaceNameReplicatedLabel_5003Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			interfaceNameReplicatedLabel_5003Parser = parser;
		}
		return interfaceNameReplicatedLabel_5003Parser;
	}

	/**
	 * @generated
	 */
	private IParser primitiveNameReplicatedLabel_5004Parser;

	/**
	 * @generated
	 */
	private IParser getPrimitiveNameReplicatedLabel_5004Parser() {
		if (primitiveNameReplicatedLabel_5004Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			primitiveNameReplicatedLabel_5004Parser = parser;
		}
		return primitiveNameReplicatedLabel_5004Parser;
	}

	/**
	 * @generated
	 */
	private IParser algorithmNameReplicatedLabel_5005Parser;

	/**
	 * @generated
	 */
	private IParser getAlgorithmNameReplicatedLabel_5005Parser() {
		if (algorithmNameReplicatedLabel_5005Parser == null) {
			EAttribute[] features = new EAttribute[] {
					ArchitecturePackage.eINSTANCE.getElement_Name(),
					ArchitecturePackage.eINSTANCE.getElement_Replicated(),
					ArchitecturePackage.eINSTANCE.getElement_Label(), };
			MessageFormatParser parser = new MessageFormatParser(features);
			parser.setViewPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditorPattern("{0}{1}{2}"); //$NON-NLS-1$
			parser.setEditPattern("{0}{1}{2}"); //$NON-NLS-1$
			algorithmNameReplicatedLabel_5005Parser = parser;
		}
		return algorithmNameReplicatedLabel_5005Parser;
	}

	/**
	 * @generated
	 */
	protected IParser getParser(int visualID) {
		switch (visualID) {
		case 5001:
			return getInputNameReplicatedLabel_5001Parser();
		case 5002:
			return getOutputNameReplicatedLabel_5002Parser();
		case 5003:
			return getInterfaceNameReplicatedLabel_5003Parser();
		case 5004:
			return getPrimitiveNameReplicatedLabel_5004Parser();
		case 5005:
			return getAlgorithmNameReplicatedLabel_5005Parser();
		case 5006:
			return getArchitectureNameReplicatedLabel_5006Parser();
		case 5007:
			return getArchitectureNameReplicatedLabel_5007Parser();
		}
		return null;
	}

	/**
	 * Utility method that consults ParserService
	 * @generated
	 */
	public static IParser getParser(IElementType type, EObject object,
			String parserHint) {
		return ParserService.getInstance().getParser(
				new HintAdapter(type, object, parserHint));
	}

	/**
	 * @generated
	 */
	public IParser getParser(IAdaptable hint) {
		String vid = hint.getAdapter(String.class);
		if (vid != null) {
			return getParser(ArchitectureVisualIDRegistry.getVisualID(vid));
		}
		View view = hint.getAdapter(View.class);
		if (view != null) {
			return getParser(ArchitectureVisualIDRegistry.getVisualID(view));
		}
		return null;
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			if (ArchitectureElementTypes.getElement(hint) == null) {
				return false;
			}
			return getParser(hint) != null;
		}
		return false;
	}

	/**
	 * @generated
	 */
	private static class HintAdapter extends ParserHintAdapter {

		/**
		 * @generated
		 */
		private final IElementType elementType;

		/**
		 * @generated
		 */
		public HintAdapter(IElementType type, EObject object, String parserHint) {
			super(object, parserHint);
			assert type != null;
			elementType = type;
		}

		/**
		 * @generated
		 */
		@Override
		public Object getAdapter(Class adapter) {
			if (IElementType.class.equals(adapter)) {
				return elementType;
			}
			return super.getAdapter(adapter);
		}
	}

}
