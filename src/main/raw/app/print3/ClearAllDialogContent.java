/*
 * Renders one of three buttons for a DocumentEditorViewModel, chosen by kind: clearSelection,
 * clearAllFiles or closeClearAllConfirm. Each branch gets an EditorFunctionReference to that
 * view-model method from the composer, and builds and stores a new one only when needed. It then
 * hands the reference as the click action to a w0.Z2_2 button whose content comes from
 * EditorDialogComposables.
 */
package app.print3;

/** Buttons bound to the document editor's clear actions. */
public final class ClearAllDialogContent implements q7.e_2 {
  public final int kind; // 0 = clear selection, 1 = clear all files, other = close the clear-all confirmation
  public final DocumentEditorViewModel viewModel;

  public ClearAllDialogContent(DocumentEditorViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    app.core2.I_2 unit = app.core2.I_2.a;
    A0.f0_2 empty = A0.l_2.b;
    switch (kind) {
      case 0: {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        // Drawing is skipped, and only S() is called, when the low two bits of the int are 2 and
        // C() is true. For example, 6 & 3 = 2 can skip, while 7 & 3 = 3 always draws.
        if ((iU & 3) != 2 || !((A0.t_2) composer).C()) {
          A0.t_2 composerImpl = (A0.t_2) composer;
          composerImpl.Y(5004770);
          boolean z = composerImpl.i(viewModel);
          Object objR = composerImpl.M();
          // A new reference is built and stored with j0 when i(viewModel) is true or M() returns
          // the sentinel b; otherwise the object M() returned is reused.
          if (z || objR == empty) {
            objR = new EditorFunctionReference(0, viewModel, DocumentEditorViewModel.class, "clearSelection", "clearSelection()V", 0, 3);
            composerImpl.j0(objR);
          }
          w7.e_2 function = (w7.e_2) objR;
          composerImpl.p(false);
          // Kind 0 draws with w0.Z2_2.i, while kind 1 and the default kind use w0.Z2_2.m.
          w0.Z2_2.i((q7.a) function, null, false, null,
              EditorDialogComposables.clearSelectionButtonContent, composerImpl, 196608, 30);
        } else {
          ((A0.t_2) composer).S();
        }
        return unit;
      }
      case 1: {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        if ((iU & 3) != 2 || !((A0.t_2) composer).C()) {
          A0.t_2 composerImpl = (A0.t_2) composer;
          composerImpl.Y(5004770);
          boolean z = composerImpl.i(viewModel);
          Object objR = composerImpl.M();
          if (z || objR == empty) {
            objR = new EditorFunctionReference(0, viewModel, DocumentEditorViewModel.class, "clearAllFiles", "clearAllFiles()V", 0, 11);
            composerImpl.j0(objR);
          }
          w7.e_2 function = (w7.e_2) objR;
          composerImpl.p(false);
          q7.a action = (q7.a) function;
          d0.k0_2 stateHolder = w0.E_2.a_3;
          // j is field w of the value k returns for w0.o0_2.a. It goes second into a, with
          // T0.y_2.g in the other three places.
          long j = ((w0.m0_2) composerImpl.k(w0.o0_2.a)).w;
          long j2 = T0.y_2.g;
          w0.Z2_2.m(action, null, false, null,
              w0.E_2.e((w0.m0_2) composerImpl.k(w0.o0_2.a)).a(j2, j, j2, j2), null,
              EditorDialogComposables.clearAllButtonContent, composerImpl, 805306368, 494);
        } else {
          ((A0.t_2) composer).S();
        }
              return unit;
      }
      default: {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        if ((iU & 3) != 2 || !((A0.t_2) composer).C()) {
          A0.t_2 composerImpl = (A0.t_2) composer;
          composerImpl.Y(5004770);
          boolean z = composerImpl.i(viewModel);
          Object objR = composerImpl.M();
          // Keeps the same rule as kinds 0 and 1 but uses an early return. The stored object is
          // drawn only when i is false and M() is not b; every other case falls through to build,
          // store and draw a new reference.
          if (!z) {
            if (objR != empty) {
            w7.e_2 function = (w7.e_2) objR;
            composerImpl.p(false);
            w0.Z2_2.m((q7.a) function, null, false, null, null, null,
                EditorDialogComposables.closeClearAllButtonContent, composerImpl, 805306368, 510);
            return unit;
            }
          }
          objR = new EditorFunctionReference(0, viewModel, DocumentEditorViewModel.class, "closeClearAllConfirm", "closeClearAllConfirm()V", 0, 12);
          composerImpl.j0(objR);
          w7.e_2 function = (w7.e_2) objR;
          composerImpl.p(false);
          w0.Z2_2.m((q7.a) function, null, false, null, null, null,
              EditorDialogComposables.closeClearAllButtonContent, composerImpl, 805306368, 510);
        } else {
          ((A0.t_2) composer).S();
        }
        return unit;
      }
    }
    }
}
